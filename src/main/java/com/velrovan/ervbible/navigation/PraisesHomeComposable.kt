/*
 * Shows the praises home screen by forwarding the activity and navigation controller given at
 * construction to Praises_homeScreen each time the instance is invoked with a scope and entry.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.praises.Praises_homeScreen

class PraisesHomeComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        Praises_homeScreen(mainActivity, navController)
    }
}
