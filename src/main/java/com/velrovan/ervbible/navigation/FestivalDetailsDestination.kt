/*
 * Shows FestivalDetailsScreen as a navigation content lambda, passing only the stored controller
 * and activity. It reads no back-stack arguments and writes none of the shared utils fields, so
 * those keep whatever values the previously composed destination set.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.calendarScreen.FestivalDetailsScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class FestivalDetailsDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {

		FestivalDetailsScreen(navController, mainActivity, composer = composer, changed = 72)
	}
}
