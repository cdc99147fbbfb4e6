/*
 * Shows the images of one category. It records its route with setFindPrevious_Screen and utils and
 * sets the "ImageScreen" back key. It then reads the category id and name from the back stack
 * entry's arguments and passes both to images.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.image.setFindPrevious_Screen
import com.velrovan.ervbible.view.image.images
import com.velrovan.ervbible.view.utils

class ImageShowRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        setFindPrevious_Screen(Screen.imageshow.route)
        utils.setReadingplanScreenHandler(route = Screen.imageshow.route)
        utils.setScreenBackCondition("ImageScreen")

        // If the arguments bundle or a key is missing, calling toString on the null yields the
        // text "null", so images always gets a String, possibly "null" instead of an id or name.
        val newname = backStackEntry.arguments?.getString("imagecategoryid").toString()
        val imagecategoryname = backStackEntry.arguments?.getString("imagecategoryname").toString()
        images(
            mainActivity,
            navController,
            newname,
            imagecategoryname
        )

    }
}
