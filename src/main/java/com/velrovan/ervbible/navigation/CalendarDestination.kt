/*
 * Shows the calendar screen as a navigation content lambda. Each invoke records the calendar route
 * and a back-condition tag in shared utils fields and resets the calenderAppinfocall flag. It then
 * composes sample_calendar with the stored activity and controller.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.calendarScreen.calenderAppinfocall
import com.velrovan.ervbible.view.calendarScreen.sample_calendar
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class CalendarDestination(private val mainActivity: MainActivity, private val navController: NavHostController) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
		utils.readingplanScreenHandler = Screen.CalendarScreen.route
		utils.screenBackCondition = "CalendarScreen"
		// The flag is reset before sample_calendar runs, so that composable sees false on every
		// entry.
		calenderAppinfocall = false
		sample_calendar(mainActivity, navController, composer = composer, changed = 72)
	}
}
