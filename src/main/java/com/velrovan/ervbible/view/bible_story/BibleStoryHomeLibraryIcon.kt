/*
 * Shows the ic_my_library drawable as a white-tinted icon at Icon's default size, and its null
 * description keeps screen readers from announcing it.
 */
package com.velrovan.ervbible.view.bible_story

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.ervbible.R

@Composable
internal fun BibleStoryHomeLibraryIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_my_library),
        contentDescription = null,
        tint = Color.White
    )
}
