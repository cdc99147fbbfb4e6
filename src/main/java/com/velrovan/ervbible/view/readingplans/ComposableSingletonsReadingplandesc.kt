package com.velrovan.ervbible.view.readingplans

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.ervbible.view.utils

// Cached composable lambdas shared by the reading plan description screen.
object ComposableSingletonsReadingplandesc {

    internal val backArrow = composableLambdaInstance(
        key = 957787923,
        tracked = false,
        block = @Composable {
            // The auto-mirrored arrow flips in right-to-left layouts, unlike the plain
            // KeyboardArrowLeft used in the other screens.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = "",
                modifier = Modifier.size(utils.iconfortopbar.dp),
                tint = Color.White
            )
        }
    ) as @Composable () -> Unit

    // Round black back button wrapping the arrow icon above.
    internal val roundBackButton = composableLambdaInstance(
        key = 1788375190,
        tracked = false,
        block = @Composable {
            // A 50 percent corner radius turns the card into a circle when it is square. No border
            // and zero elevation leave only the black fill. Passing backArrow reuses the cached
            // icon.
            Card(
                shape = RoundedCornerShape(percent = 50),
                backgroundColor = Color.Black,
                border = null,
                elevation = 0.dp,
                content = backArrow
            )
        }
    ) as @Composable () -> Unit
}
