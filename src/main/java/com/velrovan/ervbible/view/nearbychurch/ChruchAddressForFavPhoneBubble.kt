/*
 * Shows a phone number as text inside a white MessageBubble2, coloured by the dark-theme flag.
 * Tapping the number opens the dial pad for it through utils.openDialPad.
 */
package com.velrovan.ervbible.view.nearbychurch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.MessageBubble2
import com.velrovan.ervbible.view.utils

internal class ChruchAddressForFavPhoneBubble(
    private val phone_no: String,
    private val isDark: Boolean,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun BoxScope.invoke(modifier: Modifier) {

        MessageBubble2(modifier = modifier, color = Color.White) {
            // clickable comes before padding in the modifier chain, so the 8dp padding is part of
            // the tap target.
            Text(
                text = phone_no,
                color = if (isDark) Color.White else Color.Black,
                modifier = Modifier
                    .clickable { utils.openDialPad(mainActivity, phone_no) }
                    .padding(8.dp)
            )
        }
    }
}
