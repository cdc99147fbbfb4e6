/*
 * Wraps versecompare as a destination object that keeps the activity and controller it was built
 * with and forwards them each time its composable invoke runs.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.versecompare.versecompare

internal class VersecompareDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Activity comes first, controller second.
        versecompare(
            mainActivity,
            navController,
        )
    }
}
