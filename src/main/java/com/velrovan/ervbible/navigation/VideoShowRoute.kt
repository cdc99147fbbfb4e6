/*
 * Shows the videos of one category. It registers the videoshow route and its back key, reads the
 * category id and name from the route arguments, and passes them to video_show.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.utils
import com.velrovan.ervbible.view.video.video_show

class VideoShowRoute(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.videoshow.route)
        utils.setScreenBackCondition("videoshow")
        // The !! throws NullPointerException if the entry has no arguments bundle. getString
        // returns null for a missing key, so both values may be null here rather than the text
        // "null".
        val category_id = backStackEntry.arguments!!.getString("category_id")
        val category_name = backStackEntry.arguments!!.getString("category_name")

        video_show(navController, mainActivity , category_id, category_name)

    }
}
