/*
 * Draws the more drawable tinted white and rotated 90 degrees.
 */
package com.velrovan.ervbible.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.ervbible.R

@Composable
fun ThemesixMoreIcon() {
    Icon(
        painter = painterResource(id = R.drawable.more),
        contentDescription = null,
        modifier = Modifier.rotate(90f),
        tint = Color.White
    )
}
