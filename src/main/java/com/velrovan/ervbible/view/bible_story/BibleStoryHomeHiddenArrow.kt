/*
 * Draws a left-arrow icon sized utils.iconfortopbar dp that is never visible, so it takes up room
 * in a layout without showing anything.
 */
package com.velrovan.ervbible.view.bible_story

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.ervbible.view.utils

@Composable
internal fun BibleStoryHomeHiddenArrow() {
    // The transparent tint hides the arrow but keeps its size, and the null contentDescription
    // lets accessibility services skip it.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
        contentDescription = null,
        modifier = Modifier.size(utils.iconfortopbar.dp),
        tint = Color.Transparent
    )
}
