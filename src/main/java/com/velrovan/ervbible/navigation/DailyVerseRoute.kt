/*
 * Shows the daily verse screen. Each time it composes, it first records its route and the
 * "DailyVersScreen" back key in utils, then draws daily_verse using the activity and nav
 * controller it was built with.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.daily_verse
import com.velrovan.ervbible.view.utils

class DailyVerseRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Both utils setters run before the screen is drawn, and they run again on every
        // recomposition.
        utils.setReadingplanScreenHandler(route = Screen.daily_verse.route)
        utils.setScreenBackCondition("DailyVersScreen")
        daily_verse(mainActivity, navController)

    }
}
