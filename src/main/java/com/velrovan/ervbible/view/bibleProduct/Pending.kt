// Placeholder of the settings section (issue 12): replaced by the real screens.
package com.velrovan.ervbible.view.bibleProduct

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun ProductHome(navController: NavHostController) {}
@Composable fun ProductFavourite(navController: NavHostController) {}
@Composable fun ProductDetails(navController: NavHostController) {}
@Composable fun FavouriteDetail(navController: NavHostController) {}
