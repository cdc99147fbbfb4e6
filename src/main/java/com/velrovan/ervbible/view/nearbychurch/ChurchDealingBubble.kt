/*
 * Wraps ChurchDealingContent in a white message bubble and passes the activity and dark-mode flag
 * through unchanged.
 */
package com.velrovan.ervbible.view.nearbychurch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.MessageBubble2

@Composable
fun BoxScope.ChurchDealingBubble(
    modifier: Modifier,
    mainActivity: MainActivity,
    isDark: Boolean
) {
    // The background stays white for both themes.
    MessageBubble2(modifier, Color.White) {
        ChurchDealingContent(mainActivity, isDark)
    }
}
