/*
 * Keeps two white icons and a list spacer for the reading plan home screen as singletons, each
 * built once with a fixed key and tracking off. The spacer is typed with a LazyItemScope receiver,
 * so it can be placed as an item in a lazy list.
 */
package com.velrovan.ervbible.view.readingplans

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.ervbible.view.utils

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsReadingplanshome {
  internal val backArrow: Function2<Composer, Int, Unit> = composableLambdaInstance(
    key = -700153306, tracked = false,
    block = @Composable {
        // The size is utils.iconfortopbar read as dp, while the search icon below keeps its
        // default size.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null, modifier = Modifier.size(utils.iconfortopbar.dp), tint = Color.White)
    }
  ) as Function2<Composer, Int, Unit>

  internal val searchIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
    key = -451157873, tracked = false,
    block = @Composable {
        Icon(Icons.Default.Search, contentDescription = null, modifier = Modifier, tint = Color.White)
    }
  ) as Function2<Composer, Int, Unit>

  internal val bottomGap: Function3<LazyItemScope, Composer, Int, Unit> = lazyItemLambdaInstance(
    key = 1209084007, tracked = false,
    block = @Composable fun LazyItemScope.() {
        // An empty Spacer padded 70.dp on every side takes 140.dp in each direction, which leaves
        // a blank gap wherever it is placed in the list.
        Spacer(Modifier.padding(70.dp))
    }
  ) as Function3<LazyItemScope, Composer, Int, Unit>
}
