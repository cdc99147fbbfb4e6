// Placeholder of the home section (issue 4): replaced by the real screens.
package com.velrovan.ervbible.view.home

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

val sharebottomimages = mutableStateOf(false)
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = this
