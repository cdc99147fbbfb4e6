/*
 * Puts the right-arrow icon inside NoRippleEffectIconButton with ThemesixEmptyClick, so a tap runs
 * no action.
 */
package com.velrovan.ervbible.view

import androidx.compose.runtime.Composable
import com.velrovan.ervbible.view.commonComponent.NoRippleEffectIconButton

@Composable
fun ThemesixNoRippleIconButton() {
    NoRippleEffectIconButton(
        onClick = ThemesixEmptyClick,
        content = { ThemesixKeyboardArrowRightIcon() }
    )
}
