/*
 * Shows the subscription screen. It registers the subscription route and the "subscription" back
 * key in utils, then draws subscription with only the activity, because no nav controller is held.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.subscription.subscription
import com.velrovan.ervbible.view.utils

class SubscriptionRoute(private val mainActivity: MainActivity) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // These setters run on every composition, before the screen is drawn.
        utils.setReadingplanScreenHandler(Screen.subscription.route)
        utils.setScreenBackCondition("subscription")
        subscription(mainActivity)

    }
}
