/*
 * Opens MarkasreadList. It sets the back condition to markasread_list, then reads the route's
 * index argument and passes it as the page value together with the activity and controller.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.bible_story.MarkasreadList
import com.velrovan.ervbible.view.utils

internal class MarkasreadListDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        animatedcontentscope: AnimatedContentScope,
        backstackentry: NavBackStackEntry
    ) {
        utils.setScreenBackCondition("markasread_list")
        // Because of ?., a missing arguments bundle or index gives the string "null" here instead
        // of throwing.
        val page = backstackentry.arguments?.getString("index").toString()
        MarkasreadList(mainActivity,navController,page)
    }
}
