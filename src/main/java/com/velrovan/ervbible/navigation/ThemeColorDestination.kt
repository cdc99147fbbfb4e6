/*
 * Adapts themeColorSelectScreen into a destination object; invoke is a composable operator, so an
 * instance can be called directly to compose that screen with the stored activity and controller.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.themeColorSelectScreen

internal class ThemeColorDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        themeColorSelectScreen(
            mainActivity,
            navController,
        )
    }
}
