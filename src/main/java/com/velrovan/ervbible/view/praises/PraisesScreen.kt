/*
 * Reads the praises in the bundled prayers_praises.json with Gson and shows them inside
 * PrayersScreen. One screen shows a praise of the day and a button to the full list; the other
 * lists every praise. Each screen parses the asset once per entry into composition through
 * remember, and nothing is shared between the two.
 */
package com.velrovan.ervbible.view.praises

import com.velrovan.ervbible.view.commonComponent.ThemedText
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.PrayersScreen
import java.util.Calendar

/**
 * Gson fills title and text from JSON keys with the same names.
 */
private class Praise(val title: String, val text: String)

private fun praises(mainActivity: MainActivity): List<Praise> =
    mainActivity.assets.open("prayers_praises.json").reader().use { Gson().fromJson(it, Array<Praise>::class.java) }.toList()

/** The praise of the day (by day of the year) and the way to all praises. */
@Composable
fun Praises_homeScreen(mainActivity: MainActivity, navController: NavHostController) {
    val list = remember { praises(mainActivity) }
    // The day of the year, 1 to 366, modulo the list size picks the entry. For example, day 45
    // with 30 praises gives index 15, so the praise changes daily and the list repeats in a cycle.
    val today = list[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % list.size]
    PrayersScreen("Praises", navController) {
        ThemedText("Praise of the day", bold = true)
        ThemedText(today.title, bold = true)
        ThemedText(today.text)
        Button(onClick = { navController.navigate(Screen.praisesList.route) }) { Text("All praises") }
    }
}

/** Every praise of the bundled list. */
@Composable
fun ParisesList(mainActivity: MainActivity, navController: NavHostController) {
    val list = remember { praises(mainActivity) }
    PrayersScreen("All Praises", navController) {
        list.forEach {
            ThemedText(it.title, bold = true)
            ThemedText(it.text)
            Divider()
        }
    }
}
