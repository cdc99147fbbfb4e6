/*
 * Adapts back navigation to a no-argument function type; each invocation passes the stored
 * controller to navigateBack.
 */
package com.velrovan.ervbible.view.AlarmScreens

import androidx.navigation.NavHostController

import com.velrovan.ervbible.navigation.navigateBack

class ShowAnimationBoxBackAction (
    private val navController: NavHostController
): () -> Unit{
    override fun invoke() {
        navigateBack(navController)
    }
}
