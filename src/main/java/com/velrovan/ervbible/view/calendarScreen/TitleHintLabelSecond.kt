/*
 * Draws the same light gray title hint as TitleHintLabel, with identical string, color,
 * theme-dependent size and font.
 */
package com.velrovan.ervbible.view.calendarScreen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.ervbible.R
import com.velrovan.ervbible.getNonScaledSp
import com.velrovan.ervbible.view.utils

/**
 * The theme and size are read from utils each time this lambda runs, so a changed APPTHEME shows
 * up whenever it recomposes; 5 is subtracted only when APPTHEME equals 8.
 */
val TitleHintLabelSecond: @Composable () -> Unit = {

    Text(
        text =   stringResource( id =  R.string.label_type_your_tittle_here),
        color = Color.LightGray,
        // theme 8 uses a slightly smaller hint text
        fontSize = getNonScaledSp(if (utils.APPTHEME == 8) utils.default_fontSize - 5 else utils.default_fontSize),
        fontFamily = FontFamily(
            Font(R.font.regular)
        ),
    )
}
