// Placeholder of the images section: replaced by the real screens.
package com.velrovan.ervbible.view.image

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

var findPrevious_Screen: String = ""
@JvmName("storeFindPrevious_Screen") fun setFindPrevious_Screen(value: String) { findPrevious_Screen = value }
@Composable fun quotes(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun images(mainActivity: MainActivity, navController: NavHostController, imagecategoryid: String, imagecategoryname: String) {}
@Composable fun singleimage(list: List<com.velrovan.ervbible.model.imagecatergoriesData>, currenturl: String, mainActivity: MainActivity, navController: NavHostController, shorturl: String) {}
@Composable fun favouritequotes(navController: NavHostController, mainActivity: MainActivity, page: String) {}
