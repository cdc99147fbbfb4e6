/*
 * Draws the AppActivity screen for a navigation route, passing along the MainActivity and
 * NavHostController given at construction.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.AppActivity.AppActivity

internal class AppActivityDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    /**
     * The operator form lets callers write destination(scope, entry) with the route's animation
     * scope and back-stack entry.
     */
    @Composable
    operator fun invoke(
        animatedcontentscope: AnimatedContentScope,
        backstackentry: NavBackStackEntry
    ) {
        AppActivity(mainActivity,navController)
    }
}
