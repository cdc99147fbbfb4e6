/*
 * Draws the menu screen after setting three values in utils: the menu route as the reading-plan
 * handler, then the back condition and back handler strings.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.menuscreen
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class MenuRoute(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) : Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The entry and scope are unused here, since menuscreen takes only the controller and
     * activity. The composable lambda is invoked with a changed mask of 0 rather than the incoming
     * value.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        utils.setReadingplanScreenHandler(Screen.menu.route)
    utils.setScreenBackCondition("MenuScreen")
        utils.setScreenBackHandler("Menu")
        (@Composable { menuscreen(navController, mainActivity) } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
