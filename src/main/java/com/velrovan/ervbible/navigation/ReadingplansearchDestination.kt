/*
 * Composes the reading plan search screen after writing its route into three shared utils values.
 * These are the same values the active and completed plan destinations set, except that this one
 * leaves out the search back handler.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.readingplans.readingplansearchScreen
import com.velrovan.ervbible.view.utils

@OptIn(ExperimentalAnimationApi::class)
internal class ReadingplansearchDestination(private val mainActivity: MainActivity,
                                            private val navController: NavHostController){
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Runs on each recomposition, before readingplansearchScreen is composed, so all three
        // values hold this route whenever the search screen composes.
        utils.setReadingplanScreenHandler(Screen.readingplansearchScreen.route)
        utils.setVersereadscreenvalue(Screen.readingplansearchScreen.route)
        utils.setScreenHandling_variableForReadingPlans(Screen.readingplansearchScreen.route)
        readingplansearchScreen(mainActivity,navController)
    }
}
