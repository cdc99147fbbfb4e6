/*
 * Renders the clear (X) icon for the top bar at the shared top-bar size, with the same tint rule
 * as the back icon.
 */
package com.velrovan.ervbible.view.AlarmScreens

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velrovan.ervbible.view.utils

class AlarmTopBarClearIcon(
    private val isDark: Boolean,
){
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "",
            modifier = Modifier.size(utils.iconfortopbar.dp),
            tint = if (utils.APPTHEME == 8)  Color.White else if (isDark) Color.White else Color.Black
        )
    }
}
