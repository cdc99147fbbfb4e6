/*
 * Same adapter shape: binds buttonCollections to the given Modifier and the fixed argument "2".
 */
package com.velrovan.ervbible.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class Day2ButtonsSecond(private val buttonCollections: @Composable (Modifier, String) -> Unit) {

    @Composable
    operator fun invoke(modifier: Modifier) = buttonCollections(
        modifier,
        "2"
    )
}
