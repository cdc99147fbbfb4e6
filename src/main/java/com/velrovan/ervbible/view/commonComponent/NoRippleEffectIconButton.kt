/*
 * A 48 dp square tap target that centres its content and calls onClick through noRippleClickable,
 * so no ripple is drawn.
 */
package com.velrovan.ervbible.view.commonComponent

import androidx.compose.foundation.layout.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.*
import androidx.compose.ui.unit.dp
import com.velrovan.ervbible.view.home.noRippleClickable

@Composable
fun NoRippleEffectIconButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(Modifier.size(48.dp).noRippleClickable(onClick), Alignment.Center) { content() }
}
