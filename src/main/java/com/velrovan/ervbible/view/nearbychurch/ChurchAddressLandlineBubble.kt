/*
 * Shows a church's landline inside a white message bubble, handing the nullable landline,
 * dark-mode flag and optional activity straight to ChurchAddressLandlineContent.
 */
package com.velrovan.ervbible.view.nearbychurch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.MessageBubble2

@Composable
fun BoxScope.ChurchAddressLandlineBubble(
    modifier: Modifier,
    landline: String?,
    isDark: Boolean,
    mainActivity: MainActivity?
) {
    // The bubble background stays white whatever isDark is, and only the content receives that
    // flag.
    MessageBubble2(modifier, Color.White) {
        ChurchAddressLandlineContent(
            landline,
            isDark,
            mainActivity
        )
    }
}
