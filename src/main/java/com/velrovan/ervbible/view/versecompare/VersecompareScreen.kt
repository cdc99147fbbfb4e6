/*
 * Lets the user pick one verse from a list read from prayersDao. It then shows that verse in every
 * version BibleViewModel.verseInVersions returns, in equal columns. The picked verse and the
 * menu's open flag are remembered state, and picking a verse recomposes the Row with the new
 * reference.
 */
package com.velrovan.ervbible.view.versecompare

import com.velrovan.ervbible.view.commonComponent.ThemedText
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.ervbible.Entity.roomEntity.Verse
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.view.PrayersScreen
import com.velrovan.ervbible.viewModel.BibleViewModel

/** One verse side by side in every version the data holds; the verse is picked among the shipped ones (John 3:16 first). */
@Composable
fun versecompare(mainActivity: MainActivity, navController: NavHostController) {
    val bible = remember { ViewModelProvider(mainActivity).get(BibleViewModel::class.java) }
    val verses = remember { AppDatabase.getDatabase(mainActivity).prayersDao().verses("KJV") }
    // Starts at book 43, chapter 3, verse 16 when the list has it, else at its first verse, so the
    // list needs at least one entry.
    var picked by remember { mutableStateOf(verses.firstOrNull { it.booknum == 43 && it.chapternum == 3 && it.versenum == 16 } ?: verses.first()) }
    var open by remember { mutableStateOf(false) }
    // Builds the "book chapter:verse" label used by both the button and the menu rows.
    fun reference(v: Verse) = "${bible.getBookname(v.booknum)} ${v.chapternum}:${v.versenum}"
    PrayersScreen("Verse Compare", navController) {
        Box {
            OutlinedButton(onClick = { open = true }) {
                Text(reference(picked))
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
            }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                // Choosing a row sets the verse and closes the menu in the same click.
                verses.forEach { v -> DropdownMenuItem(onClick = { picked = v; open = false }) { Text(reference(v)) } }
            }
        }
        Row {
            // verseInVersions is called on every composition of this Row rather than remembered.
            bible.verseInVersions(picked.booknum, picked.chapternum, picked.versenum).forEach {
                // weight(1f) gives every version an equal share: with three versions, each column
                // takes a third of the width.
                Column(Modifier.weight(1f).padding(4.dp)) {
                    ThemedText(it.version, bold = true)
                    ThemedText(it.text)
                }
            }
        }
    }
}
