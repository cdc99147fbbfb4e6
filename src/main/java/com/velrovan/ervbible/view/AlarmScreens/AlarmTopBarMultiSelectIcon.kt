/*
 * Renders the multi-select icon for the top bar from a drawable resource rather than a Material
 * vector, at the shared top-bar size.
 */
package com.velrovan.ervbible.view.AlarmScreens

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.ervbible.R
import com.velrovan.ervbible.view.utils

class AlarmTopBarMultiSelectIcon (
    private val isDark: Boolean,
){
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.mutipleselect_alarm),
            contentDescription = "",
            modifier = Modifier.size(utils.iconfortopbar.dp),
            tint = if (utils.APPTHEME == 8)  Color.White else if (isDark) Color.White else Color.Black
        )
    }
}
