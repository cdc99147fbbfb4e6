// Placeholder of the settings section (issue 12): replaced by the real screens.
package com.velrovan.ervbible.view

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun newSettingScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun themeColorSelectScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun notificationScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun rateusscreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun fontDecorationScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun resetScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun settingMenuprivacyandterms(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun NotificationHistory(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun fundDonation(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun talktosupport(mainActivity: MainActivity, navController: NavHostController, screentype: String) {}
fun feedback(navController: NavHostController, mainActivity: MainActivity, from_screenName: String, composer: Composer, changed: Int) {}
fun Privacypolicy(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) {}
fun TermsandCondition(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) {}
fun AboutUs(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) {}
