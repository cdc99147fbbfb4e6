/*
 * Composes favvideoplaydemo as a destination after two utils calls made on each composition.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.utils
import com.velrovan.ervbible.view.video.favvideoplaydemo

internal class VideoFavouriteDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Runs in the composable body, so it repeats on every recomposition, before the call
        // below.
        utils.setReadingplanScreenHandler(Screen.videofav.route)
        // A literal string rather than a Screen route; renaming routes leaves it unchanged.
        utils.setScreenBackCondition("videofavScreen")
        favvideoplaydemo(mainActivity, navController)
    }
}
