/*
 * Composes the active reading plan screen as a navigation destination. It first writes this
 * destination's route into four shared values in utils, then hands the activity and navigation
 * controller to ActivePlanScreen.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.readingplans.ActivePlanScreen
import com.velrovan.ervbible.view.utils

@OptIn(ExperimentalAnimationApi::class)
internal class ActivePlanDestination(private val mainActivity: MainActivity,
                                     private val navController: NavHostController){
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope,backStackEntry: NavBackStackEntry) {
        // These plain calls sit in the composable body, so they run again on every recomposition.
        // They run before ActivePlanScreen, so all four values already hold this route when the
        // screen composes.
        utils.setReadingplanScreenHandler(Screen.activePlanScreen.route)
        utils.setVersereadscreenvalue(Screen.activePlanScreen.route)
        utils.setScreenHandling_variableForReadingPlans(Screen.activePlanScreen.route)
        utils.setReadingplan_search_screen_backHandler(Screen.activePlanScreen.route)
        ActivePlanScreen(mainActivity,navController)
    }
}
