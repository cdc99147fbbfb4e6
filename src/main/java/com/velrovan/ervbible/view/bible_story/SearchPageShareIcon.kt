/*
 * Shows the share drawable as an icon at the default size, tinted with the surrounding content
 * color.
 */
package com.velrovan.ervbible.view.bible_story

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velrovan.ervbible.R

@Composable
internal fun SearchPageShareIcon() {
    Icon(
        painter = painterResource(id = R.drawable.share),
        contentDescription = ""
    )
}
