// Placeholder of the settings section (issue 12): replaced by the real screens.
package com.velrovan.ervbible.view.subscription

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun subscription(mainActivity: MainActivity) {}
