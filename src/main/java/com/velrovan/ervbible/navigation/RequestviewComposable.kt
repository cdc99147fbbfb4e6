/*
 * Shows the prayer request view by forwarding the activity and navigation controller given at
 * construction to Requestview each time the instance is invoked with a scope and back stack entry.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.PrayerRequest.Requestview

class RequestviewComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        Requestview(mainActivity, navController)
    }
}
