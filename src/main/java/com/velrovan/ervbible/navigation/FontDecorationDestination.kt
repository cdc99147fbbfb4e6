/*
 * Wraps fontDecorationScreen as a destination: the class keeps the MainActivity and
 * NavHostController given at construction and forwards both whenever invoke is composed.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.fontDecorationScreen

internal class FontDecorationDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    /**
     * As an operator, invoke lets an instance be called like a composable function.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        fontDecorationScreen(mainActivity, navController)
    }
}
