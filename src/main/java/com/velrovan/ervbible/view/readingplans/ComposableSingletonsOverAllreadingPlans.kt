/*
 * Builds the back arrow icon and three spacer lambdas once for the overall reading plans screen,
 * so recomposition reuses the same instances rather than creating new lambdas. backArrow is a
 * plain composable, and the gaps carry a LazyItemScope receiver so they can serve as lazy list
 * item content. Each instance has its own fixed key, even where two blocks are identical.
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

// Cached composable lambdas shared by the overall reading plans screen.
object ComposableSingletonsOverAllreadingPlans {

    internal val backArrow = composableLambdaInstance(
        key = 858922650,
        tracked = false,
        block = @Composable {
            // The empty contentDescription leaves the arrow unlabelled for accessibility. Its size
            // is utils.iconfortopbar in dp, the same value the other singleton objects read.
            Icon(
                imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = "",
                modifier = Modifier.size(utils.iconfortopbar.dp),
                tint = Color.White
            )
        }
    ) as @Composable () -> Unit

    internal val topGap = lazyItemLambdaInstance(
        key = -633184268,
        tracked = false,
        block = @Composable fun LazyItemScope.() { Spacer(Modifier.padding(15.dp)) }
    ) as @Composable LazyItemScope.() -> Unit

    /**
     * Same 30.dp gap as topGap, kept as its own instance with a separate key.
     */
    internal val bottomGap = lazyItemLambdaInstance(
        key = -1844556707,
        tracked = false,
        block = @Composable fun LazyItemScope.() { Spacer(Modifier.padding(15.dp)) }
    ) as @Composable LazyItemScope.() -> Unit

    /**
     * Padding of 6.dp on every side makes this Spacer 12.dp each way, less than half the 30.dp of
     * the other two gaps.
     */
    internal val planGap = lazyItemLambdaInstance(
        key = -1395648053,
        tracked = false,
        block = @Composable fun LazyItemScope.() { Spacer(Modifier.padding(6.dp)) }
    ) as @Composable LazyItemScope.() -> Unit
}
