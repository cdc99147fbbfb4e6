// Placeholder of the prayers section: replaced by the real screens.
package com.velrovan.ervbible.view.praises

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun Praises_homeScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun ParisesList(mainActivity: MainActivity, navController: NavHostController) {}
