/*
 * Shows the terms and conditions screen as a navigation content lambda. It stores the terms route
 * in findPrevious_Screen and in the shared utils fields before composing TermsandCondition.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.TermsandCondition
import com.velrovan.ervbible.view.image.findPrevious_Screen
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class TermsAndConditionDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {

		// These three writes are independent assignments, so their order does not matter here; all
		// of them finish before the screen composes. findPrevious_Screen keeps this route until
		// another destination, such as privacy, replaces it.
		findPrevious_Screen = Screen.termsandCondition.route
		utils.readingplanScreenHandler = Screen.termsandCondition.route
		utils.screenBackCondition = "termsandConditionScreen"
		TermsandCondition(navController, mainActivity = mainActivity, composer = composer, changed = 72)
	}
}
