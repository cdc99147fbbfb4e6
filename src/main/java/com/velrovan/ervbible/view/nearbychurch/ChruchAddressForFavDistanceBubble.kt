/*
 * Shows a white MessageBubble2 that holds the selected favourite's distance from the user. The
 * text is left out when no distance is known.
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

internal class ChruchAddressForFavDistanceBubble(private val isDark: Boolean) {
    @Composable
    operator fun BoxScope.invoke(modifier: Modifier) {
        MessageBubble2(modifier = modifier, color = Color.White) {
            // A missing item or a missing distance falls back to "0.0".
            val distance = favSelectedItem?.distance ?: "0.0"
            // Only a value other than "0.0" is rendered. For example, 2.4 shows " 2.4 km from your
            // location", while otherwise the bubble stays empty.
            if (distance != "0.0") {
                Text(
                    text = " ${favSelectedItem?.distance} km from your location",
                    color = if (isDark) Color.White else Color.Black,
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
    }
}
