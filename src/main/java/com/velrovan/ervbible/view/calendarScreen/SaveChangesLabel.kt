/*
 * Draws the localized save-changes string as white text in the regular font, sized from the shared
 * default font size through getNonScaledSp.
 */
package com.velrovan.ervbible.view.calendarScreen

import androidx.compose.foundation.layout.RowScope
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
 * Its RowScope receiver ties it to Row-style slots such as Button content; apart from the string,
 * its styling matches CloseButtonLabel.
 */
val SaveChangesLabel: @Composable RowScope.() -> Unit = {
    Text(
        text= stringResource(id = R.string.label_save_changes),
        color = Color.White,
        fontSize = getNonScaledSp(utils.default_fontSize) ,
        fontFamily = FontFamily(Font( R.font.regular))
    )
}
