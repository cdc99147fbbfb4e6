/*
 * Holds two back-arrow icon lambdas for description_page: one for its top bar and one for its web
 * view bar. Both draw the previous drawable in white, with a single space as content description.
 */
package com.velrovan.ervbible.view.nearbychurch

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.ervbible.R

object ComposableSingletonsDescriptionPage {
    @JvmField
    val topBarBackIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.previous),
            contentDescription = " ",
            tint = Color.White
        )
    }

    @JvmField
    val webViewBackIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.previous),
            contentDescription = " ",
            tint = Color.White
        )
    }
}
