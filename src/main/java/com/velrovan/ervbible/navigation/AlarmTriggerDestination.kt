/*
 * A navigation destination for the alarm trigger screen that forwards only the activity and
 * controller captured at construction, without writing any utils values.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.AlarmScreens.AlarmTriggerScreen

@OptIn(ExperimentalAnimationApi::class)
internal class AlarmTriggerDestination(private val mainActivity: MainActivity, private val navController: NavHostController){
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        AlarmTriggerScreen(mainActivity,navController)
    }
}
