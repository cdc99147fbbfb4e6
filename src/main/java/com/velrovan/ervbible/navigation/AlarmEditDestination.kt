/*
 * A navigation destination that composes the alarm edit screen with the activity and controller it
 * was built with. It sets no shared utils state first.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.AlarmScreens.AlarmEditScreen

@OptIn(ExperimentalAnimationApi::class)
internal class AlarmEditDestination(private val mainActivity: MainActivity, private val navController: NavHostController){
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        AlarmEditScreen(mainActivity,navController)
    }
}
