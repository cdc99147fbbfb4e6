/*
 * Shows the miracle prayers home screen. It registers the miracelHome route and the
 * "miracleprayerhome" back key in utils, then draws MiraclePrayers with the stored activity and
 * nav controller.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.MiraclePrayers
import com.velrovan.ervbible.view.utils

class MiracleHomeRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The route is passed positionally here, while DailyVerseRoute passes it as a named
        // argument.
        utils.setReadingplanScreenHandler(Screen.miracelHome.route)
        utils.setScreenBackCondition("miracleprayerhome")
        MiraclePrayers(mainActivity, navController)


    }
}
