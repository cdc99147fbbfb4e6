/*
 * Click handler with an empty body, so invoking it does nothing.
 */
package com.velrovan.ervbible.view

object ThemesixEmptyClick : () -> Unit {
    override fun invoke() {}
}
