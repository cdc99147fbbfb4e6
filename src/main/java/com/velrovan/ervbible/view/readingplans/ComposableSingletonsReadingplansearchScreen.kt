/*
 * Holds three composable lambdas as singleton values, so the reading plan search screen can reuse
 * the same instances rather than build new ones. Each is made once through
 * composableLambdaInstance, with a fixed key and tracking off, and is then cast to a plain
 * function of Composer and Int.
 */
package com.velrovan.ervbible.view.readingplans

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.ervbible.R

/**
 * The suppression covers the unchecked cast applied to each composableLambdaInstance result below.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsReadingplansearchScreen {
  /**
   * The block is an existing value, not a literal lambda, so what this draws comes from
   * ReadingplansearchBackArrow.
   */
  internal val backArrow: Function2<Composer, Int, Unit> = composableLambdaInstance(
    key = 448132766, tracked = false, block = ReadingplansearchBackArrow
  ) as Function2<Composer, Int, Unit>

  internal val clearIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
    key = 858813752, tracked = false,
    block = @Composable {
        // This icon is tinted black, while the search icon below is white; both pass an empty
        // string rather than null as the description.
        Icon(painterResource(R.drawable.cancel), contentDescription = "", modifier = Modifier, tint = Color.Black)
    }
  ) as Function2<Composer, Int, Unit>

  internal val searchIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
    key = 471697755, tracked = false,
    block = @Composable {
        Icon(Icons.Default.Search, contentDescription = "", modifier = Modifier, tint = Color.White)
    }
  ) as Function2<Composer, Int, Unit>
}
