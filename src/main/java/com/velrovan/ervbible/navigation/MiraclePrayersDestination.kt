/*
 * Shows the detailed view of one miracle prayer as a navigation content lambda. Each invoke marks
 * the shared utils fields with the description route and the tag "miracleprayerdescription". It
 * then composes MiraclePrayersDetailed with the prayer name taken from the entry's index argument.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.MiraclePrayersDetailed
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class MiraclePrayersDestination(private val mainActivity: MainActivity, private val navController: NavHostController) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
		utils.readingplanScreenHandler = Screen.description.route
		utils.screenBackCondition = "miracleprayerdescription"
		// Because of the safe calls, a missing bundle or index key never throws; prayerName is
		// then the text "null".
		val name = backStackEntry.arguments?.getString("index").toString()
		MiraclePrayersDetailed(mainActivity, navController, prayerName = name, composer = composer, changed = 72)
	}
}
