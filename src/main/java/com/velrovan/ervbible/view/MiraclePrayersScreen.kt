/*
 * Shows the miracle prayers read from a bundled JSON asset, and provides the scaffold that the
 * prayer screens share. The list screen parses the asset once while it stays composed. It
 * navigates to the description route with the prayer's name URL-encoded. The detail screen parses
 * the asset again and looks the prayer up by exact name. It keeps an alert flag that Amen sets,
 * and while the flag is set a dialog shows the Jesus popup image.
 */
package com.velrovan.ervbible.view

import com.velrovan.ervbible.view.commonComponent.ThemedText
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.imagechangeforAlertJesus
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.commonComponent.ScreenTopBar
import com.velrovan.ervbible.viewModel.popupimageEntity_viewmodel
import kotlin.jvm.functions.Function2

/**
 * Gson fills these fields by name, so each object in the asset needs name and text keys.
 */
private class MiraclePrayer(val name: String, val text: String)

/**
 * Opens and parses the asset on every call; use closes the reader once Gson has read it, and the
 * array is turned into a list.
 */
private fun miraclePrayers(mainActivity: MainActivity): List<MiraclePrayer> =
    mainActivity.assets.open("prayers_miracle.json").reader().use { Gson().fromJson(it, Array<MiraclePrayer>::class.java) }.toList()

/** The page of the prayer screens: a top bar (ScreenTopBar unless given) over a scrolling column, dark for theme 8. */
@Composable
internal fun PrayersScreen(
    title: String,
    navController: NavHostController,
    topBar: @Composable () -> Unit = { ScreenTopBar(title, navController) },
    content: @Composable ColumnScope.() -> Unit
) {
    // The Scaffold's padding comes first so the content clears the top bar. Scrolling comes next,
    // then the 16 dp inset inside the scrolled area.
    Scaffold(topBar = topBar, backgroundColor = if (utils.APPTHEME == 8) Color.Black else Color.White) { pad ->
        Column(
            Modifier.padding(pad).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = content
        )
    }
}

/** The miracle prayers of the bundled list; a tap opens the prayer by its name. */
@Composable
fun MiraclePrayers(mainActivity: MainActivity, navController: NavHostController) {
    // remember has no key, so the asset is parsed once and the list is kept while this screen
    // stays composed.
    val prayers = remember { miraclePrayers(mainActivity) }
    PrayersScreen("Miracle Prayers", navController) {
        prayers.forEach { prayer ->
            ThemedText(prayer.name, Modifier.fillMaxWidth().clickable {
                // Encoding the name stops spaces and reserved characters from breaking the query
                // string; the detail screen compares against the exact name.
                navController.navigate(Screen.description.route + "?index=" + Uri.encode(prayer.name))
            }.padding(8.dp))
            Divider()
        }
    }
}

/** One miracle prayer by name; "Amen" opens the alert with the Jesus popup image. Composes through the given composer. */
@Suppress("UNCHECKED_CAST")
fun MiraclePrayersDetailed(mainActivity: MainActivity, navController: NavHostController, prayerName: String, composer: Composer, changed: Int) {
    (@Composable {
        // Keyed on prayerName, so a different name reads the asset again. No match gives null,
        // which shows the not-in-list message under the default title.
        val prayer = remember(prayerName) { miraclePrayers(mainActivity).firstOrNull { it.name == prayerName } }
        var alert by remember { mutableStateOf(false) }
        PrayersScreen(prayer?.name ?: "Miracle Prayers", navController) {
            if (prayer == null) {
                ThemedText("This prayer is not in the list.")
            } else {
                ThemedText(prayer.text)
                Button(onClick = { alert = true }) { Text("Amen") }
            }
        }
        // Tapping outside the dialog and pressing Close both clear the flag, which removes the
        // dialog.
        if (alert) {
            AlertDialog(
                onDismissRequest = { alert = false },
                title = { Text("Amen") },
                text = {
                    imagechangeforAlertJesus(Modifier.size(240.dp), mainActivity, ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java))
                },
                confirmButton = { TextButton(onClick = { alert = false }) { Text("Close") } }
            )
        }
    } as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
