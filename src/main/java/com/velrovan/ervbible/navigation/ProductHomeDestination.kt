/*
 * Shows ProductHome for a navigation route. Unlike most sibling destinations, it holds only a
 * NavHostController, because ProductHome is called with just that.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.view.bibleProduct.ProductHome

internal class ProductHomeDestination(
    private val navController: NavHostController
) {

    /**
     * It is called with the route's scope and entry, like the other destinations.
     */
    @Composable
    operator fun invoke(
        animatedcontentscope: AnimatedContentScope,
        backstackentry: NavBackStackEntry
    ) {
        ProductHome(navController)
    }
}
