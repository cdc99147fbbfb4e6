/*
 * Shows the selected favourite church's description as one item of a lazy list. The text size
 * depends on whether the device is a tablet, and the colour depends on the dark-theme flag given
 * to the constructor.
 */
package com.velrovan.ervbible.view.nearbychurch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.R
import com.velrovan.ervbible.getNonScaledSp
import com.velrovan.ervbible.view.utils

internal class AboutusScreenForFavItem(
    private val mainActivity: MainActivity,
    private val isDark: Boolean
) {
    /**
     * Because it is declared as an extension on LazyItemScope, this can only be called from inside
     * a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // When no favourite is selected, the description is an empty string, so the Text still
        // composes but shows nothing.
        val chruchDescription = favSelectedItem?.chruch_description ?: ""
        // Tablets get 19 and other devices 15. The number is passed to getNonScaledSp instead of
        // being written as an sp literal.
        val size = if (utils.TabDevice(mainActivity)) 19 else 15
        Text(
            text = chruchDescription,
            style = TextStyle(
                color = if (isDark) Color.White else Color.Black,
                fontSize = getNonScaledSp(size),
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.regular)),
            )
        )
    }
}
