package com.velrovan.ervbible.view.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.*
import androidx.compose.ui.*

/** Whether home's verse-of-the-day sheet shows its image; ThemesixDismissPopups sets it back to true. */
val sharebottomimages = mutableStateOf(true)

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
}
