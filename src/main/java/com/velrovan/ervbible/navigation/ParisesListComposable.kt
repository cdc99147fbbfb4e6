/*
 * Displays the praises list by forwarding the constructor's activity and navigation controller to
 * ParisesList whenever the instance is called through its invoke operator with a scope and entry.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.praises.ParisesList

class ParisesListComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ParisesList(mainActivity, navController)
    }
}
