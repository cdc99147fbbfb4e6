/*
 * Draws a reading plan's description without reading any route arguments. Before composing, it
 * stores Screen.readingplansdesc.route in utils as the reading-plan handler, the back condition
 * and the search back handler.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.readingplans.readingplandesc
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class ReadingPlanDescRoute(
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

        // Unlike the list routes, this one sets no verse-read value or reading-plans variable.
        // Unlike the quote routes, its back condition is the route string itself rather than a
        // literal.
        utils.setReadingplanScreenHandler(Screen.readingplansdesc.route)

        utils.setScreenBackCondition(Screen.readingplansdesc.route)


        utils.setReadingplan_search_screen_backHandler(Screen.readingplansdesc.route)


            (@Composable { readingplandesc(mainActivity, navController) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

    }
}
