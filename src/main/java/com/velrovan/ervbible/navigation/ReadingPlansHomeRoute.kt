/*
 * Draws the reading-plans home screen. It passes Screen.readingplanshome.route to the same four
 * utils setters as the full-list and category routes, then composes readingplanshome with the
 * activity and controller.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.readingplans.readingplanshome
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class ReadingPlansHomeRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) : Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The back stack entry is ignored, so this destination takes no route arguments.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The setter order here matches PlansByCategoryRoute, whereas the full-list route sets the
        // reading-plans variable first.
        utils.setReadingplanScreenHandler(Screen.readingplanshome.route)

        utils.setVersereadscreenvalue(Screen.readingplanshome.route)
        utils.setScreenHandling_variableForReadingPlans(Screen.readingplanshome.route)
        utils.setReadingplan_search_screen_backHandler(Screen.readingplanshome.route)

            (@Composable { readingplanshome(mainActivity, navController) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

    }
}
