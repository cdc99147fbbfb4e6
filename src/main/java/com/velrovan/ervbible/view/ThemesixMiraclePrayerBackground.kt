/*
 * Draws the miracle prayer background with ContentScale.Crop, which scales it to cover its bounds,
 * keeps aspect ratio and clips the overflow.
 */
package com.velrovan.ervbible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrovan.ervbible.R

@Composable
fun ThemesixMiraclePrayerBackground() {
    Image(
        painter = painterResource(id = R.drawable.miracleprayerbackgorund),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
}
