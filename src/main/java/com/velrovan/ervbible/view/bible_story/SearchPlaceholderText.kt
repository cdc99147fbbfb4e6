/*
 * Shows the fixed word Search in black, with its font size taken from utils.rateus_content after
 * passing it through getNonScaledSp.
 */
package com.velrovan.ervbible.view.bible_story

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.ervbible.getNonScaledSp
import com.velrovan.ervbible.view.utils

@Composable
internal fun SearchPlaceholderText() {
    Text(
        text = "Search",
        color = Color.Black,
        fontSize = getNonScaledSp(utils.rateus_content)
    )
}
