/*
 * Composes the support screen, passing along the screentype argument read from the back stack
 * entry as a string.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.talktosupport

@OptIn(ExperimentalAnimationApi::class)
internal class TalkToSupportDestination(private val mainActivity: MainActivity, private val navController: NavHostController){
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // If the arguments bundle or the key is absent, the nullable result still goes through
        // toString, so talktosupport receives the text "null" rather than a null value.
        val argument:String = backStackEntry.arguments?.getString("screentype").toString()
        talktosupport(mainActivity,navController,argument)
    }
}
