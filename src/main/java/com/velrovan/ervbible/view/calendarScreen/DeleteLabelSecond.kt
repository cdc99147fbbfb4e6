/*
 * Draws the same gray delete text as DeleteLabel, with identical string, color, size and font
 * arguments.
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
 * This is a separate RowScope lambda, so changing one delete label's style does not change the
 * other; keep both in step if they must look alike.
 */
val DeleteLabelSecond: @Composable RowScope.() -> Unit = {

    Text(
        text= stringResource(id = R.string.label_delete),
        color = Color.Gray,
        fontSize = getNonScaledSp(utils.default_fontSize) ,
        fontFamily = FontFamily(Font(R.font.regular))
    )
}
