/*
 * Turns buttonCollections into a Modifier-only composable, always passing "3" as its second
 * argument.
 */
package com.velrovan.ervbible.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class Day3ButtonsFirst(private val buttonCollections: @Composable (Modifier, String) -> Unit) {

    @Composable
    operator fun invoke(modifier: Modifier) = buttonCollections(
        modifier,
        "3"
    )
}
