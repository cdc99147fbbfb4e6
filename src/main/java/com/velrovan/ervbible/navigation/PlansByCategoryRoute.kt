/*
 * Draws reading plans by category. It passes Screen.plansbycategory.route to the same four utils
 * setters as the full-list route, then composes plansbycategory with the activity and controller.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.readingplans.plansbycategory
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class PlansByCategoryRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) : Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * No route arguments are read, so plansbycategory receives only the two constructor values.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Each setter gets the same route string, and none of them depends on the entry or scope
        // passed to invoke.
        utils.setReadingplanScreenHandler(Screen.plansbycategory.route)
        utils.setVersereadscreenvalue(Screen.plansbycategory.route)
        utils.setScreenHandling_variableForReadingPlans(Screen.plansbycategory.route)
        utils.setReadingplan_search_screen_backHandler(Screen.plansbycategory.route)
            (@Composable { plansbycategory(mainActivity, navController) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

    }
}
