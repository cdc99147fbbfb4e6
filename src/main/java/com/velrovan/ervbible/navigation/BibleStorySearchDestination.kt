/*
 * Adapts BibleStorySearchScreen into a destination object whose composable invoke renders that
 * screen, passing the stored activity and controller through unchanged.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.bible_story.BibleStorySearchScreen

internal class BibleStorySearchDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Each composition of this destination calls the search screen with the same two captured
        // references.
        BibleStorySearchScreen(mainActivity, navController)
    }
}
