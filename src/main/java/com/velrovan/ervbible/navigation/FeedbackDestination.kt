/*
 * Shows the feedback screen as a navigation content lambda. It records its route and tag in shared
 * utils fields and passes along the name of the screen it was opened from, read from the
 * back-stack entry's arguments.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.feedback
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class FeedbackDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
		utils.readingplanScreenHandler = Screen.feedback.route
		utils.screenBackCondition = "FeedbackScreen"
		// The !! throws if the entry has no arguments bundle, but a missing screenName key does
		// not throw: toString turns the null into the text "null".
		val fromScreen = backStackEntry.arguments!!.getString("screenName").toString()
		feedback(navController, mainActivity = mainActivity, from_screenName = fromScreen, composer = composer, changed = 72)
	}
}
