/*
 * Renders a left-pointing back arrow for the top bar, sized from utils.iconfortopbar and mirrored
 * in right-to-left layouts; it has no click handling of its own.
 */
package com.velrovan.ervbible.view.AlarmScreens

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velrovan.ervbible.view.utils

class AlarmTopBarBackIcon(
    private val isDark: Boolean
)
{
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = "",
            modifier = Modifier.size(utils.iconfortopbar.dp),
            tint = if (utils.APPTHEME == 8)  Color.White else if (isDark) Color.White else Color.Black
        )
    }
}
