/*
 * Shows the Bible stories bundled in assets/biblestories.json: a home list, a search form with its
 * results, a story page with bookmark and read marks, and library lists of marked stories. Stories
 * are parsed once and kept in a file-level cache. The user's marks live in Room through storiesDao
 * as biblestory_entity rows keyed by qid. Screens pass stories to each other through route query
 * strings built in openStory, so DetailScreen gets its flags as the strings "true" or "false".
 * Every list row goes through StoryRow, and sharing goes through shareStory to the system chooser.
 */
package com.velrovan.ervbible.view.bible_story

import com.velrovan.ervbible.view.commonComponent.ThemedText
import com.velrovan.ervbible.view.commonComponent.WordedIcon
import com.velrovan.ervbible.view.commonComponent.textColour
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.*
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.velrovan.ervbible.Entity.roomEntity.biblestory_entity
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.R
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.navigation.navigateBack
import com.velrovan.ervbible.nonScaledSp
import com.velrovan.ervbible.view.commonComponent.ScreenTopBar
import com.velrovan.ervbible.view.commonComponent.themeColour
import com.velrovan.ervbible.view.utils

/** A story of assets/biblestories.json: a question with its answer, and maybe sub-categories. */
class BibleStory(val qid: String, val question_version: String, val question: String, val answer: String, val sub_category: List<StorySubCategory>?)
class StorySubCategory(val title: String, val answer: String)

/**
 * Filled by the first bibleStories call and kept for the life of the process; later calls return
 * it without reading the asset.
 */
private var stories: List<BibleStory>? = null

fun bibleStories(context: Context): List<BibleStory> = stories
    ?: context.assets.open("biblestories.json").reader().use { Gson().fromJson(it, Array<BibleStory>::class.java).toList() }
        .also { stories = it }

/** The stories that the user marked (bookmarked or read), in the shipped order. */
private fun savedStories(context: Context, keep: (biblestory_entity) -> Boolean): List<BibleStory> {
    // The result keeps the order of the shipped file, not of the database, and marks whose qid is
    // not in the file are dropped.
    val qids = AppDatabase.getDatabase(context).storiesDao().all().filter(keep).map { it.qid }
    return bibleStories(context).filter { it.qid in qids }
}

private fun openStory(navController: NavHostController, story: BibleStory, bookmarked: Boolean = false, subcatindex: Int? = null) {
    // The query carries qid, the bookmark flag under the name index, whether sub-categories exist,
    // an optional subcatindex and question_version; qid and version are URI-encoded. For qid "7",
    // not bookmarked, with sub-categories and subcatindex 2, it reads
    // ?qid=7&index=false&is_sub_category_avalilable=true&subcatindex=2&question_version= followed
    // by the version.
    navController.navigate(
        Screen.storyDetail.route + "?qid=" + Uri.encode(story.qid) + "&index=" + bookmarked +
            "&is_sub_category_avalilable=" + !story.sub_category.isNullOrEmpty() +
            (subcatindex?.let { "&subcatindex=$it" } ?: "") + "&question_version=" + Uri.encode(story.question_version)
    )
}

private fun shareStory(mainActivity: MainActivity, title: String, text: String) {
    // The shared text is the title, a blank line, then the body.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, title + "\n\n" + text)
    // A chooser with no title lets the user pick the app each time.
    mainActivity.startActivity(Intent.createChooser(send, null))
}

@Composable
private fun StoryScreen(content: @Composable ColumnScope.() -> Unit) =
    Column(Modifier.fillMaxSize().background(if (utils.APPTHEME == 8) Color.Black else Color.White), content = content)

/** One story of a list; a share icon, when given, shares the story. */
@Composable
private fun StoryRow(mainActivity: MainActivity, story: BibleStory, onClick: () -> Unit, shareIcon: (@Composable () -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        ThemedText(story.question, Modifier.weight(1f).padding(vertical = 8.dp))
        // The share button shares the story's question and answer, while a tap elsewhere on the
        // row runs onClick.
        if (shareIcon != null) IconButton(onClick = { shareStory(mainActivity, story.question, story.answer) }) { WordedIcon("Share", textColour(), shareIcon) }
    }
    // A divider follows every row, including the last.
    Divider()
}

@Composable
fun BibleStoryHomeScreen(navController: NavHostController, mainActivity: MainActivity) {
    val all = remember { bibleStories(mainActivity) }
    StoryScreen {
        TopAppBar(backgroundColor = themeColour()) {
            IconButton(onClick = { navigateBack(navController) }) { BibleStoryHomeBackArrow() }
            // The invisible arrow balances the two icons on the right, so the title stays centred.
            BibleStoryHomeHiddenArrow()
            Text(
                "Bible Stories", Modifier.weight(1f), color = Color.White, textAlign = TextAlign.Center,
                fontSize = (utils.default_fontSize + 2).nonScaledSp, fontFamily = FontFamily(Font(R.font.regular))
            )
            IconButton(onClick = { navController.navigate(Screen.bibleStorySearch.route) }, Modifier.semantics { contentDescription = "Search" }) {
                WordedIcon("Search", Color.White) { BibleStoryHomeSearchIcon() }
            }
            IconButton(onClick = { navController.navigate(Screen.bibleStoryLibrary.route) }, Modifier.semantics { contentDescription = "My Library" }) {
                WordedIcon("My Library", Color.White) { BibleStoryHomeLibraryIcon() }
            }
        }
        // Rows open the story with no bookmark flag and no sub-category.
        LazyColumn { items(all) { StoryRow(mainActivity, it, { openStory(navController, it) }) } }
    }
}

@Composable
fun BibleStorySearchScreen(mainActivity: MainActivity, navController: NavHostController) {
    var text by remember { mutableStateOf("") }
    var refused by remember { mutableStateOf(false) }
    // The keyboard's search key and the trailing icon share this action. Blank text is refused;
    // other text is trimmed and sent URI-encoded as the index query value.
    val search = {
        if (text.isBlank()) refused = true
        else navController.navigate(Screen.storySearchPage.route + "?index=" + Uri.encode(text.trim()))
    }
    StoryScreen {
        ScreenTopBar("Search Stories", navController)
        // Typing clears the refusal message.
        TextField(
            text, { text = it; refused = false }, Modifier.fillMaxWidth().padding(16.dp),
            placeholder = { SearchPlaceholderText() }, singleLine = true, colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { search() }),
            trailingIcon = { IconButton(onClick = search) { WordedIcon("Search") { Icon(painterResource(R.drawable.search), "Search") } } }
        )
        if (refused) ThemedText("Type a word to search for", Modifier.padding(16.dp))
    }
}

/** The stories whose text holds searchText; a qid, when given, keeps only that story. */
@Composable
fun SearchPage(mainActivity: MainActivity, navController: NavHostController, qid: String, searchText: String) {
    // Computed once while the page stays composed. A qid of "null" means no story filter. A story
    // matches when its question, answer or any sub-category title or answer contains the text,
    // ignoring case: "noah" finds a story that names Noah only in a sub-category title.
    val found = remember {
        bibleStories(mainActivity).filter { story ->
            (qid == "null" || story.qid == qid) &&
                (listOf(story.question, story.answer) + story.sub_category.orEmpty().flatMap { listOf(it.title, it.answer) })
                    .any { it.contains(searchText, ignoreCase = true) }
        }
    }
    StoryScreen {
        ScreenTopBar("Search: $searchText", navController)
        // An empty result shows this message above an empty list.
        if (found.isEmpty()) ThemedText("No stories found", Modifier.padding(16.dp))
        LazyColumn { items(found) { StoryRow(mainActivity, it, { openStory(navController, it) }) { SearchPageShareIcon() } } }
    }
}

/** A story (or, with subcatindex, one of its sub-categories): bookmark, mark as read, share. */
@Composable
fun DetailScreen(
    mainActivity: MainActivity, navController: NavHostController, qid: String, bookmarked: String,
    is_sub_category_avalilable: String, subcatindex: String, question_version: String
) {
    val dao = AppDatabase.getDatabase(mainActivity).storiesDao()
    val story = remember { bibleStories(mainActivity).firstOrNull { it.qid == qid } }
    // The mark comes from Room if the story already has a row. Otherwise a new entity is made,
    // bookmarked when the route's flag is the string "true" and not read, and stored only when a
    // button is pressed.
    var saved by remember { mutableStateOf(dao.story(qid) ?: biblestory_entity(qid, question_version, bookmarked == "true", false)) }
    // Saving writes the row and replaces saved, so both button labels change at once.
    val save = { entity: biblestory_entity -> dao.insert(entity); saved = entity }
    // A subcatindex that is not a number or is out of range gives null, and the whole story is
    // shown.
    val sub = subcatindex.toIntOrNull()?.let { story?.sub_category?.getOrNull(it) }
    val title = sub?.title ?: story?.question ?: ""
    // An unknown qid leaves an empty title and this message, and no sub-categories or buttons are
    // drawn.
    val text = sub?.answer ?: story?.answer ?: "This story is not available."
    StoryScreen {
        ScreenTopBar("Bible Story", navController) {
            IconButton(onClick = { shareStory(mainActivity, title, text) }, Modifier.semantics { contentDescription = "Share" }) { WordedIcon("Share", Color.White) { DetailsScreenShareIcon() } }
        }
        LazyColumn(Modifier.padding(16.dp)) {
            item { ThemedText(title, Modifier.padding(bottom = 8.dp), bold = true) }
            item { ThemedText(text) }
            // The sub-category list appears only on the whole-story page, and only when the route
            // says sub-categories exist.
            if (story != null && sub == null && is_sub_category_avalilable == "true") {
                // Opening a sub-category passes the current bookmark flag and its index i.
                itemsIndexed(story.sub_category.orEmpty()) { i, category ->
                    ThemedText(category.title, Modifier.fillMaxWidth().clickable { openStory(navController, story, saved.bookmarked, i) }.padding(vertical = 12.dp), bold = true)
                    Divider()
                }
            }
            if (story != null) item {
                Row {
                    // Marks belong to the whole story by qid, so toggling them from a sub-category
                    // page changes the same row.
                    TextButton(onClick = { save(saved.copy(bookmarked = !saved.bookmarked)) }) {
                        Text(if (saved.bookmarked) "Bookmarked" else "Bookmark", color = textColour())
                    }
                    TextButton(onClick = { save(saved.copy(markasread = !saved.markasread)) }) {
                        Text(if (saved.markasread) "Marked as read" else "Mark as read", color = textColour())
                    }
                }
            }
        }
    }
}

/** The stories marked as read; page is the list position to show first. */
@Composable
fun MarkasreadList(mainActivity: MainActivity, navController: NavHostController, page: String) {
    val read = remember { savedStories(mainActivity) { it.markasread } }
    StoryScreen {
        ScreenTopBar("Marked as read", navController)
        if (read.isEmpty()) ThemedText("No stories marked as read yet", Modifier.padding(16.dp))
        // page sets the first visible item only when the list state is first created; text that is
        // not a number starts at the top.
        LazyColumn(state = rememberLazyListState(page.toIntOrNull() ?: 0)) {
            items(read) { StoryRow(mainActivity, it, { openStory(navController, it) }) { MarkasreadListShareIcon() } }
        }
    }
}

/** The stories library: the bookmarked stories, and the way to the marked-as-read list. */
@Composable
fun biblestory_mylibrary(mainActivity: MainActivity, navController: NavHostController) {
    // Bookmarks are read once when the library is first composed.
    val bookmarks = remember { savedStories(mainActivity) { it.bookmarked } }
    StoryScreen {
        ScreenTopBar("My Library", navController)
        // The marked-as-read list is opened at position 0.
        ThemedText("Marked as read stories", Modifier.fillMaxWidth().clickable { navController.navigate(Screen.markasreadList.route + "?index=0") }.padding(16.dp), bold = true)
        Divider()
        ThemedText("Bookmarks", Modifier.padding(16.dp), bold = true)
        if (bookmarks.isEmpty()) ThemedText("No bookmarked stories yet", Modifier.padding(16.dp))
        // Bookmarked rows open the story with its bookmark flag already true.
        LazyColumn { items(bookmarks) { StoryRow(mainActivity, it, { openStory(navController, it, bookmarked = true) }) } }
    }
}
