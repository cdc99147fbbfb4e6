// Placeholder of the prayers section: replaced by the real screens.
package com.velrovan.ervbible.view.Popularverse

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun popularverse_category(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun popularverse(mainActivity: MainActivity, navController: NavHostController, category: String, categoryname: String) {}
