/*
 * Draws the menuscreenring drawable as a decorative image with ContentScale.FillBounds, which
 * stretches it to its bounds without keeping aspect ratio.
 */
package com.velrovan.ervbible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrovan.ervbible.R

@Composable
fun ThemesixMenuScreenRing() {
    Image(
        painter = painterResource(R.drawable.menuscreenring),
        contentDescription = null,
        contentScale = ContentScale.FillBounds,
        modifier = Modifier
    )
}
