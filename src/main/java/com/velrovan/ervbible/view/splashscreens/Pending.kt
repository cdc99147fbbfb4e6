// Placeholder of the home section (issue 4): replaced by the real screens.
package com.velrovan.ervbible.view.splashscreens

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

fun AnimationScreen(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) {}
