/*
 * Shows the selected church's website in a white message bubble and passes only the dark-mode
 * flag, because ChurchUrlContent reads the church from shared utils state.
 */
package com.velrovan.ervbible.view.nearbychurch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.velrovan.ervbible.view.MessageBubble2

@Composable
fun BoxScope.ChurchUrlBubble(
    modifier: Modifier,
    isDark: Boolean
) {
    MessageBubble2(modifier, Color.White) {
        ChurchUrlContent(
            isDark
        )
    }
}
