/*
 * Builds a screen by handing the navigation controller and three composable lambdas to
 * productPage: a white left arrow, a bold white "Buy Now" label and a white right arrow. How these
 * are placed is decided by productPage. Being private top-level vals, the lambdas are visible only
 * in this file and are created once, so each call passes the same instances.
 */
package com.velrovan.ervbible.view.bibleProduct

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.ervbible.getNonScaledSp
import com.velrovan.ervbible.view.utils

/**
 * The empty contentDescription leaves screen readers with no label for this arrow.
 */
private val backArrowIcon : @Composable () -> Unit = {
	Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
        contentDescription = "",
        tint = Color.White
    )
}

/**
 * The RowScope receiver means this can only be invoked where a RowScope is in scope, such as a
 * Row's or Button's content.
 */
private val buyNowText : @Composable RowScope.() -> Unit = {
	Text(
        text = "Buy Now",
        color = Color.White,
        fontSize = getNonScaledSp(
            utils.size12to17
        ),
        fontWeight = FontWeight.Bold
    )
}

/**
 * Like backArrowIcon, this is an AutoMirrored icon, so it flips direction in right-to-left
 * layouts.
 */
private val forwardArrowIcon : @Composable () -> Unit = {
	Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = "",
        tint = Color.White
    )
}

/** The favourite chosen in ProductFavourite, with this file's back arrow and "Buy Now" button. */
@Composable
fun FavouriteDetail(navController: androidx.navigation.NavHostController) = productPage(navController, backArrowIcon, buyNowText, forwardArrowIcon)
