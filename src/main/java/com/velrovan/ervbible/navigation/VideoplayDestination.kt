/*
 * Shows a video player screen as a navigation content lambda. It sets the shared utils fields to
 * the videoplay values, reads the index and category_name1 arguments from the back-stack entry,
 * and hands them to videoplaydemo with the stored activity and controller.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.utils
import com.velrovan.ervbible.view.video.videoplaydemo
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class VideoplayDestination(private val mainActivity: MainActivity, private val navController: NavHostController) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
		utils.readingplanScreenHandler= Screen.videoplay.route
		utils.screenBackCondition = "videoplay"
		// The !! only guards the arguments bundle; the index and category values themselves stay
		// nullable and reach videoplaydemo unchecked.
		val name = backStackEntry.arguments!!.getString("index")
		// video_id is read but not passed on
		backStackEntry.arguments!!.getString("video_id")
		val category = backStackEntry.arguments!!.getString("category_name1")
		videoplaydemo(mainActivity, navController, name, category, composer = composer, changed = 72)
	}
}
