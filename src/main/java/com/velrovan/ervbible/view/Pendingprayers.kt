// Placeholder of the prayers section: replaced by the real screens.
package com.velrovan.ervbible.view

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

fun MiraclePrayersDetailed(mainActivity: MainActivity, navController: NavHostController, prayerName: String, composer: Composer, changed: Int) {}
@Composable fun MiraclePrayers(mainActivity: MainActivity, navController: NavHostController) {}
