/*
 * Sets shared screen state and then shows the menu home screen. Each invocation first records the
 * reading plan route and back handling values on utils and resets the one-time-call flag and demo
 * URL. It then passes a remembered state holder to menuscreenHome.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.menuscreenHome
import com.velrovan.ervbible.view.setDemourl
import com.velrovan.ervbible.view.setOneTimeCall
import com.velrovan.ervbible.view.utils

class MenuScreenHomeComposable(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // These calls sit directly in the composable body rather than in an effect, so they run
        // again on every recomposition, not only when the destination is first shown.
        utils.setReadingplanScreenHandler(Screen.hambarMenuScreen.route)
        utils.setScreenBackHandler( "Menu")
        setOneTimeCall(false)
        utils.setScreenBackCondition("menuscreenHome")
        // remember keeps the same holder across recompositions, starting as an empty string, so
        // menuscreenHome can read and change it without it being reset.
        val canNavigateBack = remember { mutableStateOf("") }
        setDemourl("");
        menuscreenHome(navController,mainActivity,canNavigateBack)


    }
}
