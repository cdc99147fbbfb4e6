/*
 * Shows one verse and its commentary notes on a PrayersScreen. The route's book, chapter and verse
 * strings become numbers. The verse is picked out of its KJV chapter from BibleViewModel, and the
 * notes come from BibleViewModel.commentary.
 */
package com.velrovan.ervbible.view.versecomment

import com.velrovan.ervbible.view.commonComponent.ThemedText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.PrayersScreen
import com.velrovan.ervbible.viewModel.BibleViewModel

/** A verse (KJV) and its commentary from the commentrybibleEntity table. */
@Composable
fun commentview(mainActivity: MainActivity, navController: NavHostController, booknum: String, chapternum: String, versenum: String) {
    val bible = remember { ViewModelProvider(mainActivity).get(BibleViewModel::class.java) }
    // A missing or non-numeric argument becomes 0, which then reaches the lookups as an ordinary
    // number.
    val b = booknum.toIntOrNull() ?: 0
    val c = chapternum.toIntOrNull() ?: 0
    val v = versenum.toIntOrNull() ?: 0
    // Both lookups sit in remember keyed on the three numbers: changing the book, chapter or verse
    // reruns them, and recompositions with the same numbers reuse them.
    val verse = remember(b, c, v) { bible.chapter(b, c).firstOrNull { it.versenum == v } }
    val notes = remember(b, c, v) { bible.commentary(b, c, v) }
    PrayersScreen("Commentary", navController) {
        ThemedText("${bible.getBookname(b)} $c:$v", bold = true)
        ThemedText(verse?.text ?: "This verse is not in the Bible data.")
        ThemedText("Commentary", bold = true)
        if (notes.isEmpty()) ThemedText("There is no commentary on this verse.")
        // Each note is a separate paragraph, in the order the query returns them.
        notes.forEach { ThemedText(it.verse_details) }
    }
}
