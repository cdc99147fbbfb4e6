package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.MiraclePrayersDetailed
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Route body for the miracle prayer detail screen. It records the description route as its handler
 * value.
 */
internal class MiraclePrayersDestination(private val mainActivity: MainActivity, private val navController: NavHostController) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int) {
		if (isTraceInProgress()) {
			traceEventStart(2018530760, changed, -1, "com.velrovan.ervbible.navigation.SetUpNavigation.<anonymous>.<anonymous>.<anonymous> (SetUpNavgition.kt:236)")
		}
		utils.Companion.readingplanScreenHandler = Screen.description.route
		utils.Companion.screenBackCondition = "miracleprayerdescription"
		// The safe call means that missing arguments and a missing "index" both yield the string
		// "null" instead of throwing.
		val name = it.arguments?.getString("index").toString()
		MiraclePrayersDetailed(mainActivity, navController, prayerName = name, composer = composer, changed = 72)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
