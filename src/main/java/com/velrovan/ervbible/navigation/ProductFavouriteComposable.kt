/*
 * Shows the product favourites screen by passing the stored navigation controller to
 * ProductFavourite each time the instance is invoked with a scope and back stack entry.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.view.bibleProduct.ProductFavourite

class ProductFavouriteComposable(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ProductFavourite(navController)
    }
}
