/*
 * Shows the favourite wallpapers screen as a navigation content lambda. It records the
 * wallpaper-favourite route and tag in the shared utils fields, then composes wallpaperfavourite
 * with the entry's index argument as backstack_name.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.utils
import com.velrovan.ervbible.view.wallpaper.wallpaperfavourite
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class WallpaperFavouriteDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
		utils.readingplanScreenHandler = Screen.wallapaperfav.route
		utils.screenBackCondition = "wallapaperfavScreen"
		// The !! throws when the entry carries no arguments bundle, while an absent index key
		// becomes the string "null" rather than an error.
		val name = backStackEntry.arguments!!.getString("index").toString()

		wallpaperfavourite(navController, mainActivity, backstack_name = name, composer = composer, changed = 72)
	}
}
