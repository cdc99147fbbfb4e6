/*
 * Composes newSettingScreen as a destination, first passing its own route to
 * utils.setScreenBackCondition.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.newSettingScreen
import com.velrovan.ervbible.view.utils

internal class NewSettingDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,

    ) {
        // Called in the composable body rather than in an effect, so it repeats on each
        // recomposition, always before the screen below.
        utils.setScreenBackCondition(Screen.newSettingScreen.route)
        newSettingScreen(mainActivity,navController)
    }
}
