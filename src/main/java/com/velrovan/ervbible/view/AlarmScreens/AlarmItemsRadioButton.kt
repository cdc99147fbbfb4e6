/*
 * Draws a Material radio button whose checked state and click handler are fixed at construction.
 * Because invoke extends AnimatedVisibilityScope, it can only be called inside an
 * AnimatedVisibility content block.
 */
package com.velrovan.ervbible.view.AlarmScreens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class AlarmItemsRadioButton (
    private val isSelectForDelete: Boolean,
    private val radioButtonOnClick: () -> Unit,
    private val isDark: Boolean
){
   @Composable
    operator fun AnimatedVisibilityScope.invoke(
    ){
        RadioButton(
            selected = isSelectForDelete,
            onClick = radioButtonOnClick,
            modifier = Modifier,
            colors = RadioButtonDefaults.colors(
                selectedColor = if (isDark) Color.White else Color.Black,
                unselectedColor = if (isDark) Color.White else Color.Black,
                disabledColor = if (isDark) Color.White else Color.Black
            )
        )
    }
}
