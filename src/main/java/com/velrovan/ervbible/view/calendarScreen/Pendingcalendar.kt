// Placeholder of the calendar section: replaced by the real screens.
package com.velrovan.ervbible.view.calendarScreen

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

var calenderAppinfocall = false
var dater: String = ""
val delete = mutableStateOf(false)
fun sample_calendar(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {}
fun FestivalDetailsScreen(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) {}
