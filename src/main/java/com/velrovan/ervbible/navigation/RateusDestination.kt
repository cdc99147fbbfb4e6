/*
 * Shows rateusscreen for a navigation route, passing the MainActivity and NavHostController given
 * at construction.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.rateusscreen

internal class RateusDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    /**
     * It has the same call shape as the other destinations and takes the route's animation scope
     * and back-stack entry.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        rateusscreen(mainActivity, navController)
    }
}
