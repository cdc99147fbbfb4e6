// Placeholder of the prayers section: replaced by the real screens.
package com.velrovan.ervbible.view.versecompare

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun versecompare(mainActivity: MainActivity, navController: NavHostController) {}
