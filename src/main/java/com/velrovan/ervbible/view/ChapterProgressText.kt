/*
 * Formats reading progress as a whole-number percentage in green centered text, padded by 7dp when
 * utils.APPTYPE is 2 and by 15dp otherwise.
 */
package com.velrovan.ervbible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.ervbible.R
import com.velrovan.ervbible.nonScaledSp

@Composable
fun ChapterProgressText(getcounter: Int, tot_coun: Int) {
    // The division is on Int, so the value is truncated before Math.round sees it: 3 of 8 gives
    // 300 / 8 = 37, shown as "37%"; a tot_coun of zero throws ArithmeticException.
    val percentage = ((getcounter * 100) / tot_coun).let { Math.round(it.toDouble()) }.toString() + "%"

    Text(
        text = percentage,
        modifier = Modifier.padding(if (utils.APPTYPE == 2) 7.dp else 15.dp),
        color = Color.Green,
        fontSize = utils.default_fontSize.nonScaledSp,
        fontFamily = FontFamily(Font(R.font.regular)),
        textAlign = TextAlign.Center,
    )
}
