/*
 * Draws the miracle prayer drawable as a decorative image using FillBounds, which stretches it to
 * exactly fill its bounds and ignores aspect ratio.
 */
package com.velrovan.ervbible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrovan.ervbible.R

@Composable
fun ThemesixMiraclePrayer() {
    Image(
        painter = painterResource(id = R.drawable.themesixmiracle_prayer),
        contentDescription = null,
        contentScale = ContentScale.FillBounds,
    )
}
