package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.utils
import com.velrovan.ervbible.view.video.videoplaydemo
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Route body for the video play screen. The arity of 4 given to Lambda must match the four invoke
 * parameters.
 */
internal class VideoplayDestination(private val mainActivity: MainActivity, private val navController: NavHostController) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int) {
		// Start and end share the same isTraceInProgress guard, so with tracing off neither is
		// called.
		if (isTraceInProgress()) {
			traceEventStart(-1976787227, changed, -1, "com.velrovan.ervbible.navigation.SetUpNavigation.<anonymous>.<anonymous>.<anonymous> (SetUpNavgition.kt:423)")
		}

		utils.Companion.readingplanScreenHandler= Screen.videoplay.route
		utils.Companion.screenBackCondition = "videoplay"
		// Throws if the entry has no arguments. A missing "index" or "category_name1" key passes
		// null on as is.
		val name = it.arguments!!.getString("index")
		// video_id is read but not passed on
		it.arguments!!.getString("video_id")
		val category = it.arguments!!.getString("category_name1")
		videoplaydemo(mainActivity, navController, name, category, composer = composer, changed = 72)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
