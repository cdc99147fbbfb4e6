// Placeholder of the home section (issue 4): replaced by the real screens.
package com.velrovan.ervbible.view.commonComponent

import androidx.compose.runtime.*

@Composable fun NoRippleEffectIconButton(onClick: () -> Unit, content: @Composable () -> Unit) {}
