/*
 * A navigation destination that composes the settings privacy and terms screen directly from its
 * stored activity and controller, without touching utils state or reading back stack arguments.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.settingMenuprivacyandterms

@OptIn(ExperimentalAnimationApi::class)
internal class SettingMenuPrivacyAndTermsDestination(private val mainActivity: MainActivity,
                                                     private val navController: NavHostController){
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        settingMenuprivacyandterms(mainActivity,navController)
    }
}
