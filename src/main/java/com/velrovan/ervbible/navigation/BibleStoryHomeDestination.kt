/*
 * Adapts BibleStoryHomeScreen into a destination object whose invoke composes that screen with the
 * controller and activity captured at construction.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.bible_story.BibleStoryHomeScreen

/**
 * Constructor order is navController then mainActivity, the reverse of the sibling destination
 * classes.
 */
internal class BibleStoryHomeDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        BibleStoryHomeScreen(navController, mainActivity)
    }
}
