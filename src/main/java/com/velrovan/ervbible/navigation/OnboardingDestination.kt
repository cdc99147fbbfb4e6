/*
 * Composes the onboarding screen as a destination after recording its route in the reading plan
 * handler and setting the back condition to the fixed text "SplashScreen".
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.onboarding
import com.velrovan.ervbible.view.utils

@OptIn(ExperimentalAnimationApi::class)
internal class OnboardingDestination(private val navController: NavHostController,
                                     private val mainActivity: MainActivity
                                     ){
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope,backStackEntry: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.onboard.route)
        utils.setScreenBackCondition("SplashScreen")
        onboarding(navController,mainActivity)
    }
}
