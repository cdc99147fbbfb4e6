// Placeholder of the alarms section: replaced by the real screens.
package com.velrovan.ervbible.view.AlarmScreens

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun AlarmHomeScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun AlarmEditScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun AlarmTriggerScreen(mainActivity: MainActivity, navController: NavHostController) {}
val mutiSelectAndDeleteAlarm = mutableStateListOf<Int>()
@Composable fun CustomToggleButton(selected: Boolean, modifier: Modifier, onUpdate: (Boolean) -> Unit, enableColor: androidx.compose.ui.graphics.Color, unEnableColor: androidx.compose.ui.graphics.Color, isDark: Boolean) {}
