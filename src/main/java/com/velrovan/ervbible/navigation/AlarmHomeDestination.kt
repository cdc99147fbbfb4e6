/*
 * A navigation destination that shows the alarm home screen, passing along its stored activity and
 * controller and leaving utils state untouched.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.AlarmScreens.AlarmHomeScreen

@OptIn(ExperimentalAnimationApi::class)
internal class AlarmHomeDestination(private val mainActivity: MainActivity, private val navController: NavHostController){
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        AlarmHomeScreen(mainActivity,navController)
    }
}
