/*
 * Shows the library screen. It reads the requested tab from the route's "TabIndex" argument,
 * registers the mylib route and the "libScreen" back key in utils, then passes the tab to
 * myLibrary.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.myLibrary
import com.velrovan.ervbible.view.utils

class MyLibraryRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The tab stays a String. A missing argument becomes the text "null" and is not converted
        // to a number here.
        val tabindex = backStackEntry.arguments
            ?.getString("TabIndex").toString()
        utils.setReadingplanScreenHandler(Screen.mylib.route)
        utils.setScreenBackCondition("libScreen")

        myLibrary(mainActivity, navController, tabindex)

    }
}
