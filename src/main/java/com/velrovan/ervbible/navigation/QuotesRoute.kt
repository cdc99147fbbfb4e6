/*
 * Shows the quotes screen. It sets the quotes route and the "QuotesScreen" back key in utils, then
 * draws quotes.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.image.quotes
import com.velrovan.ervbible.view.utils

class QuotesRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Recording the route before calling quotes keeps the utils state in step with the screen
        // that is about to draw.
        utils.setReadingplanScreenHandler(route = Screen.quotes.route)
        utils.setScreenBackCondition("QuotesScreen")
        quotes(mainActivity, navController)
    }
}
