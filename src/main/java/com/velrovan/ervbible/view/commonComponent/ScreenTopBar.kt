package com.velrovan.ervbible.view.commonComponent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentColor
import androidx.compose.ui.Alignment
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.velrovan.ervbible.R
import com.velrovan.ervbible.navigation.navigateBack
import com.velrovan.ervbible.nonScaledSp
import com.velrovan.ervbible.view.utils

/** The colour of each theme that the theme screen offers, by APPTHEME (1..8; 8 is the dark one). */
val themeColours = listOf(
    Color(0xFF1565C0), Color(0xFF2E7D32), Color(0xFF6A1B9A), Color(0xFFC62828),
    Color(0xFFEF6C00), Color(0xFF00838F), Color(0xFF4E342E), Color(0xFF212121)
)

fun themeColour(): Color = themeColours[(utils.APPTHEME - 1).coerceIn(0, themeColours.size - 1)]

/** The colour of text on a screen's background: white on the dark theme (8), else black. */
fun textColour(): Color = if (utils.APPTHEME == 8) Color.White else Color.Black

/** A screen's text: the user's font size (unscaled), the regular font, in the text colour. */
@Composable
fun ThemedText(
    text: String, modifier: Modifier = Modifier, bold: Boolean = false, size: Int = utils.default_fontSize,
    color: Color = textColour(), textAlign: TextAlign? = null
) = Text(
    text, modifier, color, size.nonScaledSp, fontWeight = if (bold) FontWeight.Bold else null,
    fontFamily = FontFamily(Font(R.font.regular)), textAlign = textAlign
)

/** A placeholder icon (an untinted one in the word's colour) with the word of its button under it, so that the plain shapes can be told apart. */
@Composable
fun WordedIcon(word: String, color: Color = LocalContentColor.current, icon: @Composable () -> Unit) = CompositionLocalProvider(LocalContentColor provides color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) { icon(); Text(word, color = color, fontSize = 10.nonScaledSp, maxLines = 1) }
}

/** A screen's top bar in the theme colour, with a back arrow that goes through navigateBack. */
@Composable
fun ScreenTopBar(title: String, navController: NavHostController, actions: @Composable RowScope.() -> Unit = {}) {
    TopAppBar(
        title = { Text(title, color = Color.White, fontSize = (utils.default_fontSize + 2).nonScaledSp, fontFamily = FontFamily(Font(R.font.regular))) },
        navigationIcon = {
            IconButton(onClick = { navigateBack(navController) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
        },
        actions = actions,
        backgroundColor = themeColour()
    )
}
