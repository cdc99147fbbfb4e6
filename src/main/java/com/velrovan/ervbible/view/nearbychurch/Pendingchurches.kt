// Placeholder of the churches section: replaced by the real screens.
package com.velrovan.ervbible.view.nearbychurch

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun FHomeScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun description_page(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun nearbychurchDescriptionFromMyLib(mainActivity: MainActivity, navController: NavHostController) {}
class FavChurch(val chruch_description: String, val chruch_address: String, val distance: String)
var favSelectedItem: FavChurch? = null
val webviewClicked = mutableStateOf(false)
@Composable fun ChurchAddressLandlineContent(landline: String?, isDark: Boolean, mainActivity: MainActivity?) {}
@Composable fun openingTimingDealiedScreen(position: Int, mainActivity: MainActivity, isDark: Boolean) {}
@Composable fun favouriteChurches(mainActivity: MainActivity, navController: NavHostController) {}
