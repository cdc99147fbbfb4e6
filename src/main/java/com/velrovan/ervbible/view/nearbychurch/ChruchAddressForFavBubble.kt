/*
 * Shows the selected favourite church's address as padded text inside a white MessageBubble2,
 * coloured by the dark-theme flag.
 */
package com.velrovan.ervbible.view.nearbychurch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.ervbible.view.MessageBubble2

internal class ChruchAddressForFavBubble(private val isDark: Boolean) {
    @Composable
    operator fun BoxScope.invoke(modifier: Modifier) {
        MessageBubble2(modifier = modifier, color = Color.White) {
            // favSelectedItem is force-unwrapped here, so composing this bubble while no favourite
            // is selected throws a NullPointerException.
            Text(
                text = favSelectedItem!!.chruch_address,
                color = if (isDark) Color.White else Color.Black,
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}
