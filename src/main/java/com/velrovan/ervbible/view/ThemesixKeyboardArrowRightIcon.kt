/*
 * Draws the filled right-arrow Material icon with a null content description, so accessibility
 * services treat it as decorative.
 */
package com.velrovan.ervbible.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable

@Composable
fun ThemesixKeyboardArrowRightIcon() {
    Icon(
        imageVector = Icons.Default.KeyboardArrowRight,
        contentDescription = null
    )
}
