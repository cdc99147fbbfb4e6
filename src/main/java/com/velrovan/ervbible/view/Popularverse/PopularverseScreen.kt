/*
 * Lists popular-verse categories and the verses in one category, both read from a bundled JSON
 * asset. A category tap navigates with its id and name URL-encoded in the query. The verse screen
 * finds its category by id and builds each reference from BibleViewModel's book name. It gets the
 * verse text by searching the chapter for the verse number. Tapping a verse opens the commentary
 * route with its book, chapter and verse numbers.
 */
package com.velrovan.ervbible.view.Popularverse

import com.velrovan.ervbible.view.commonComponent.ThemedText
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.PrayersScreen
import com.velrovan.ervbible.viewModel.BibleViewModel

/**
 * Holds only numbers; the verse text is looked up in the Bible data when the verse is shown.
 */
private class PopularVerse(val booknum: Int, val chapternum: Int, val versenum: Int)
private class VerseCategory(val id: String, val name: String, val verses: List<PopularVerse>)

/**
 * Parses the asset on each call; popularverse calls it again instead of reusing the category
 * screen's list.
 */
private fun categories(mainActivity: MainActivity): List<VerseCategory> =
    mainActivity.assets.open("prayers_popularverse.json").reader().use { Gson().fromJson(it, Array<VerseCategory>::class.java) }.toList()

/** The categories of popular verses; a tap opens the category's verses. */
@Composable
fun popularverse_category(mainActivity: MainActivity, navController: NavHostController) {
    val list = remember { categories(mainActivity) }
    PrayersScreen("Popular Verses", navController) {
        list.forEach {
            ThemedText(it.name, Modifier.fillMaxWidth().clickable {
                // Both values are encoded because a name may hold spaces or &, which would
                // otherwise split the query.
                navController.navigate(Screen.popularverse.route + "?category=" + Uri.encode(it.id) + "&categoryname=" + Uri.encode(it.name))
            }.padding(8.dp))
            Divider()
        }
    }
}

/** The verses of one category, with their text from the Bible data; a tap opens the verse's commentary. */
@Composable
fun popularverse(mainActivity: MainActivity, navController: NavHostController, category: String, categoryname: String) {
    val bible = remember { ViewModelProvider(mainActivity).get(BibleViewModel::class.java) }
    // An unknown id or a category without verses gives an empty list, so the message below is
    // shown instead.
    val verses = remember(category) { categories(mainActivity).firstOrNull { it.id == category }?.verses.orEmpty() }
    PrayersScreen(categoryname, navController) {
        if (verses.isEmpty()) ThemedText("No verses in this category.")
        verses.forEach { v ->
            Column(Modifier.fillMaxWidth().clickable {
                navController.navigate(Screen.commentview.route + "?booknum=${v.booknum}&chapternum=${v.chapternum}&versenum=${v.versenum}")
            }.padding(8.dp)) {
                ThemedText("${bible.getBookname(v.booknum)} ${v.chapternum}:${v.versenum}", bold = true)
                // The whole chapter is fetched for each verse on every composition. A verse number
                // that is not found gives empty text rather than an error.
                ThemedText(bible.chapter(v.booknum, v.chapternum).firstOrNull { it.versenum == v.versenum }?.text.orEmpty())
            }
            Divider()
        }
    }
}
