/*
 * Composes the themesixhomeScreen destination after setting two back navigation values in utils,
 * then hands the stored activity and controller to that screen.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.themesixhomeScreen
import com.velrovan.ervbible.view.utils

@OptIn(ExperimentalAnimationApi::class)
internal class ThemesixhomeDestination(private val mainActivity: MainActivity,private val navController: NavHostController){
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The back condition takes the route from Screen, while the back handler takes a fixed
        // literal. Both are set on every recomposition, before the screen composes.
        utils.setScreenBackCondition(Screen.themesixhomeScreen.route)
        utils.setScreenBackHandler ("themeSixHomeScreen")
        themesixhomeScreen(mainActivity,navController)
    }
}
