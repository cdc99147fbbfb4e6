/*
 * Places CustomToggleButton at the trailing edge of a Box, inside AnimatedVisibility content. The
 * BoxScope is stored at construction because the receiver of invoke is AnimatedVisibilityScope,
 * which lacks align.
 */
package com.velrovan.ervbible.view.AlarmScreens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class AlarmItemsToggle(
    private val selected: Boolean,
    private val boxScope: BoxScope,
    private val onUpdate: (Boolean) -> Unit,
    private val enableColor: Color,
   private val  isDark: Boolean
)
 {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        CustomToggleButton(
            selected = selected,
            modifier = boxScope.run { Modifier.align(Alignment.CenterEnd).padding(5.dp) },
            onUpdate = { onUpdate(it)},
            enableColor = enableColor,
            unEnableColor = if (isDark) Color.Gray else Color.LightGray,
            isDark = isDark
        )
    }
}
