// Placeholder of the images section: replaced by the real screens.
package com.velrovan.ervbible.view.wallpaper

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

fun wallpaperfavourite(navController: NavHostController, mainActivity: MainActivity, backstack_name: String, composer: Composer, changed: Int) {}
