/*
 * Binds the given Modifier and the fixed string "3" into one buttonCollections call.
 */
package com.velrovan.ervbible.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class Day3ButtonsSecond(private val buttonCollections: @Composable (Modifier, String) -> Unit) {

    @Composable
    operator fun invoke(modifier: Modifier) = buttonCollections(
        modifier,
        "3"
    )
}
