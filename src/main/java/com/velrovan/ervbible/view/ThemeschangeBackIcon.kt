/*
 * Draws a white left-arrow icon, sized for the top bar, that runs ThemeschangeBackAction with the
 * held controller when tapped, with no ripple.
 */
package com.velrovan.ervbible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.ervbible.view.home.noRippleClickable

/**
 * Calling an instance like a function through invoke renders the icon inside composition.
 */
class ThemeschangeBackIcon(private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        // contentDescription is null, so screen readers get no label, and every tap builds a fresh
        // ThemeschangeBackAction.
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier
                .size(utils.iconfortopbar.dp)
                .noRippleClickable { ThemeschangeBackAction(navController).invoke() },
            tint = Color.White
        )
    }
}
