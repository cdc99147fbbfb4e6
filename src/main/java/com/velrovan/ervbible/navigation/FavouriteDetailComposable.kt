/*
 * Shows the favourite detail screen by passing the stored navigation controller to FavouriteDetail
 * each time the instance is invoked with a scope and back stack entry.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.view.bibleProduct.FavouriteDetail

class FavouriteDetailComposable(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        FavouriteDetail(navController)
    }
}
