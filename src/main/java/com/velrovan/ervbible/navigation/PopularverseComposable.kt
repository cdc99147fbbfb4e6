/*
 * Reads a category and its display name from the back stack entry's arguments and passes them,
 * with the activity and navigation controller, to the popular verse screen on each invocation.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.Popularverse.popularverse

class PopularverseComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val arguments = entry.arguments
        // A missing bundle or key gives null, which toString turns into the text "null", so
        // popularverse always receives non-null strings.
        val category = arguments?.getString("category").toString()
        val categoryname = arguments?.getString("categoryname").toString()

        popularverse(mainActivity, navController, category, categoryname)
    }
}
