/*
 * Creates the back arrow and one top spacer once for the plans-by-category screen so that each
 * recomposition reuses them. topGap carries a LazyItemScope receiver for use as lazy list item
 * content.
 */
package com.velrovan.ervbible.view.readingplans

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.ervbible.view.utils

// Cached composable lambdas shared by the plans-by-category screen.
object ComposableSingletonsPlansbycategory {

    internal val backArrow = composableLambdaInstance(
        key = 1474064754,
        tracked = false,
        block = @Composable {
            // Draws the same icon, size and tint as the overall reading plans backArrow, but it is
            // a separate instance with its own key, so changing one leaves the other as it is.
            Icon(
                imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = "",
                modifier = Modifier.size(utils.iconfortopbar.dp),
                tint = Color.White
            )
        }
    ) as @Composable () -> Unit

    /**
     * Padding of 15.dp on each side gives a 30.dp square gap.
     */
    internal val topGap = lazyItemLambdaInstance(
        key = 1354684346,
        tracked = false,
        block = @Composable fun LazyItemScope.() { Spacer(Modifier.padding(15.dp)) }
    ) as @Composable LazyItemScope.() -> Unit
}
