/*
 * Draws the New Testament drawable as a decorative image with FillBounds, stretching it to fill
 * its bounds without preserving aspect ratio.
 */
package com.velrovan.ervbible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrovan.ervbible.R

@Composable
fun ThemesixNewTestament() {
    Image(
        painter = painterResource(id = R.drawable.n_newtestament),
        contentDescription = null,
        contentScale = ContentScale.FillBounds,
    )
}
