/*
 * Adapts notificationScreen into a destination object whose invoke composes it with the activity
 * and controller captured when the object was built.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.notificationScreen

internal class NotificationSettingDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Arguments go positionally, activity first and controller second.
        notificationScreen(
            mainActivity,
            navController,
        )
    }
}
