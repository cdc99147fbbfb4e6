/*
 * Shows the privacy policy screen as a navigation content lambda. Before composing Privacypolicy,
 * it writes the privacy route and tag into the shared utils fields and also stores the route in
 * findPrevious_Screen.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.Privacypolicy
import com.velrovan.ervbible.view.image.findPrevious_Screen
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class PrivacyDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {

		utils.readingplanScreenHandler = Screen.privacy.route
		utils.screenBackCondition = "privacyScreen"
		// The terms destination overwrites this same findPrevious_Screen field, so it holds
		// whichever of the two was composed last.
		findPrevious_Screen = Screen.privacy.route
		Privacypolicy(navController, mainActivity = mainActivity, composer = composer, changed = 72)
	}
}
