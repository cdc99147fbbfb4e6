/*
 * Shows the About Us screen as a navigation content lambda that takes a scope, a back-stack entry,
 * a composer and a change mask. Each invoke first writes this route and the tag "AboutUsScreen"
 * into shared utils fields. It then composes AboutUs with the controller and activity given at
 * construction.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.AboutUs
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class AboutUsDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
		utils.readingplanScreenHandler = Screen.AboutUs.route
		utils.screenBackCondition = "AboutUsScreen"
		AboutUs(navController, mainActivity = mainActivity, composer = composer, changed = 72)
	}
}
