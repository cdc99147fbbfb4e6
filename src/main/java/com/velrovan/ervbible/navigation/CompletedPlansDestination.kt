/*
 * Composes the completed reading plans screen as a destination. It first records this route in the
 * same four utils values the active plan destination sets, in the same order, then calls
 * completedPlans.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.readingplans.completedPlans
import com.velrovan.ervbible.view.utils

@OptIn(ExperimentalAnimationApi::class)
internal class CompletedPlansDestination(private val mainActivity: MainActivity,
                                         private val navController: NavHostController){
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope,backStackEntry: NavBackStackEntry) {
        // These setters run on each recomposition, before completedPlans composes, so every one of
        // them holds this destination's route rather than one left by a plan screen shown earlier.
        utils.setReadingplanScreenHandler(Screen.completedPlans.route)
        utils.setVersereadscreenvalue(Screen.completedPlans.route)
        utils.setScreenHandling_variableForReadingPlans(Screen.completedPlans.route)
        utils.setReadingplan_search_screen_backHandler(Screen.completedPlans.route)
        completedPlans(mainActivity,navController)
    }
}
