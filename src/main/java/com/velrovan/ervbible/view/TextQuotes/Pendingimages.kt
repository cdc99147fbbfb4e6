// Placeholder of the images section: replaced by the real screens.
package com.velrovan.ervbible.view.TextQuotes

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun textquoteseditor(mainActivity: MainActivity, navController: NavHostController, imagecategoryid: String, imagecategoryname: String, index: String) {}
