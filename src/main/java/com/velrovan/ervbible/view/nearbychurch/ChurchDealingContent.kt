/*
 * Renders openingTimingDealiedScreen for the position held in utils.selectedImagePosition, so the
 * entry shown follows that shared global.
 */
package com.velrovan.ervbible.view.nearbychurch

import androidx.compose.runtime.Composable

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.utils

@Composable
fun ChurchDealingContent(
    mainActivity: MainActivity,
    isDark: Boolean
) {
    openingTimingDealiedScreen(
        utils.selectedImagePosition,
        mainActivity,
        isDark
    )
}
