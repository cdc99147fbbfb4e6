/*
 * Shows the animated splash screen as a navigation content lambda. Each invoke sets the shared
 * utils route and back-condition fields to the splash values and then composes AnimationScreen
 * with the controller and activity captured at construction. No back-stack arguments are read.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.splashscreens.AnimationScreen
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class SplashDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
		utils.readingplanScreenHandler = Screen.splash.route
		utils.screenBackCondition = "SplashScreen"
		AnimationScreen(navController, mainActivity = mainActivity, composer = composer, changed = 72)
	}
}
