/*
 * Shows the nearbychurchDescriptionFromMyLib screen for a navigation route by forwarding the
 * MainActivity and NavHostController it was built with.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.nearbychurch.nearbychurchDescriptionFromMyLib

// nearbychurch
internal class ChurchFavDescriptionDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    /**
     * It is invoked like a function with the route's scope and entry, and delegates straight to
     * the screen composable with the stored references.
     */
    @Composable
    operator fun invoke(
        animatedcontentscope: AnimatedContentScope,
        backstackentry: NavBackStackEntry
    ) {
        nearbychurchDescriptionFromMyLib(mainActivity,navController)
    }
}
