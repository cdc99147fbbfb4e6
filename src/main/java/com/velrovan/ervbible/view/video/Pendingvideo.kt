// Placeholder of the video section: replaced by the real screens.
package com.velrovan.ervbible.view.video

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun videocategory(navController: NavHostController, mainActivity: MainActivity) {}
@Composable fun video_show(navController: NavHostController, mainActivity: MainActivity, category_id: String?, category_name: String?) {}
fun videoplaydemo(mainActivity: MainActivity, navController: NavHostController, name: String?, category: String?, composer: Composer, changed: Int) {}
@Composable fun favvideoplaydemo(mainActivity: MainActivity, navController: NavHostController) {}
