/*
 * Adapts biblestory_mylibrary into a destination object; invoke composes it with the activity and
 * controller captured at construction, in that argument order.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.bible_story.biblestory_mylibrary

internal class BibleStoryLibraryDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    /**
     * Parameters mirror what a navigation-compose route's content block receives.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        biblestory_mylibrary(mainActivity, navController)
    }
}
