/*
 * Fades the app name in on the theme colour, then leaves the splash for onboarding or home. The
 * body is a composable lambda invoked directly with the caller's composer and a changed value of
 * 0, so it composes inside the caller. Its LaunchedEffect is keyed on Unit, so the timing and
 * navigation run a single time per entry into composition.
 */
package com.velrovan.ervbible.view.splashscreens

import androidx.compose.animation.core.*
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.material.Text
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.velrovan.ervbible.*
import com.velrovan.ervbible.R
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.commonComponent.themeColour
import com.velrovan.ervbible.view.utils
import kotlinx.coroutines.delay
import kotlin.jvm.functions.Function2

/** Key of the flag that the end of the onboarding sets. */
const val FIRST_RUN_DONE = "first_run_done"

/** The splash: the name fades in, then onboarding on the first run, home afterwards. Composes through the given composer. */
fun AnimationScreen(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) {
    (@Composable {
        val alpha = remember { Animatable(0f) }
        LaunchedEffect(Unit) {
            alpha.animateTo(1f, tween(1000))
            delay(500)
            // After the 1000 ms fade and a 500 ms pause, about 1.5 s in, navigation happens only
            // if the splash is still the current destination.
            if (navController.currentDestination?.route != Screen.splash.route) return@LaunchedEffect
            // getInt yields 0 for a missing key, so a first install goes to onboarding. Once the
            // onboarding stores 1, later starts go to the home screen.
            val next = if (utils.sharedHelper.getInt(mainActivity, FIRST_RUN_DONE) == 1) Screen.themesixhomeScreen else Screen.onboard
            // Popping up to and including the splash removes it from the back stack, so Back from
            // the next screen does not return to it.
            navController.navigate(next.route) { popUpTo(Screen.splash.route) { inclusive = true } }
        }
        Box(Modifier.fillMaxSize().background(themeColour()), Alignment.Center) {
            // The text's alpha reads the Animatable's value, so it follows each frame of the fade.
            Text(stringResource(R.string.app_name), Modifier.alpha(alpha.value), Color.White, 32.nonScaledSp)
        }
    } as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
