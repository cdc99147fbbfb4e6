/*
 * Opens the favourite-quotes screen. It first records the route and a back condition in utils,
 * then reads the index argument and passes it to favouritequotes along with the controller and
 * activity.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.image.favouritequotes
import com.velrovan.ervbible.view.utils

internal class FavouriteQuotesDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {

    @Composable
    operator fun invoke(
        animatedcontentscope: AnimatedContentScope,
        backstackentry: NavBackStackEntry
    ) {
        utils.setReadingplanScreenHandler(Screen.fav.route)
        utils.setScreenBackCondition("FavScreen")
        // The !! throws if the entry carries no arguments bundle, but a missing index still yields
        // the text "null", since toString on a null String? gives that.
        val page = backstackentry.arguments!!.getString("index").toString()

        favouritequotes(navController,mainActivity,page)
    }
}
