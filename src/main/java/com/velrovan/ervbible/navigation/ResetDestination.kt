/*
 * Wraps resetScreen as a destination: the constructor stores MainActivity and NavHostController,
 * and the composable invoke forwards them to that screen each time it runs.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.resetScreen

internal class ResetDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The screen receives only the two stored references.
        resetScreen(
            mainActivity,
            navController,
        )
    }
}
