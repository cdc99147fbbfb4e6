/*
 * Holds one reusable composable lambda that draws the share drawable as a white icon, with no
 * content description for screen readers.
 */
package com.velrovan.ervbible.view.nearbychurch

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.ervbible.R

object ComposableSingletonsFHomeScreen {
    @JvmField
    val shareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.share),
            contentDescription = null,
            tint = Color.White
        )
    }
}
