/*
 * Draws the full reading-plan list. Before composing it, the same string,
 * Screen.overAllreadingPlans.route, is stored through four utils setters, and no back stack
 * argument is read.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.readingplans.overAllreadingPlans
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * The constructor takes the activity first and the controller second, the same order in which
 * overAllreadingPlans receives them.
 */
internal class OverAllReadingPlansRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) : Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // These setters run each time the content lambda is invoked, not only on the first
        // navigation to this screen.
        utils.setScreenHandling_variableForReadingPlans(Screen.overAllreadingPlans.route)

        utils.setReadingplanScreenHandler(Screen.overAllreadingPlans.route)
        utils.setVersereadscreenvalue(Screen.overAllreadingPlans.route)
        utils.setReadingplan_search_screen_backHandler(Screen.overAllreadingPlans.route)
             (@Composable { overAllreadingPlans(mainActivity, navController) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

    }
}
