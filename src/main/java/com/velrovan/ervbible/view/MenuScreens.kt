/*
 * Builds the screens reached from the menu: the Bible books list, the hamburger menu and My
 * Library. The books list gets its books from the activity-scoped BibleViewModel and fades in
 * through the shared menuScreenBooks transition state. It stores the tapped book number in
 * preferences through utils.sharedHelper. The hamburger menu starts the popup image download while
 * a file-level flag is unset, and it blocks further navigation while canNavigateBack holds a
 * route. My Library reads bookmarks and calendar notes through AppDatabase's DAOs and picks which
 * list to show from the selected tab.
 */
package com.velrovan.ervbible.view

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.*
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.*
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.ervbible.*
import com.velrovan.ervbible.R
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.commonComponent.*
import com.velrovan.ervbible.view.home.workWithImageDownload
import com.velrovan.ervbible.view.nearbychurch.favouriteChurches
import com.velrovan.ervbible.viewModel.BibleViewModel

/** Shows the books grid: menuscreen sets its target on entering, resetMenuScreenBooksTarget on leaving. */
val menuScreenBooks = MutableTransitionState(false)

/**
 * This is a getter, so APPTHEME is read on each use. Theme 8 gives a black background; every other
 * theme gives white.
 */
internal val screenBackground get() = Modifier.fillMaxSize().background(if (utils.APPTHEME == 8) Color.Black else Color.White)

/**
 * This is the shared text line for these screens: theme text colour, base font size and the
 * regular font. bold adds FontWeight.Bold; otherwise the weight is left unset.
 */
@Composable
private fun Line(text: String, modifier: Modifier = Modifier, bold: Boolean = false) =
    Text(text, modifier, textColour(), utils.default_fontSize.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular)), fontWeight = if (bold) FontWeight.Bold else null)

/** The Bible books: position, title and chapter count; a tap keeps the book under booknum_key. */
@Composable
fun menuscreen(navController: NavHostController, mainActivity: MainActivity) {
    // Comes from the activity's ViewModelProvider, so it is the same BibleViewModel that other
    // screens get with mainActivity.
    val vm = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
    val books = vm.books
    // Seeded from the stored book number, so the highlight matches the saved choice when the
    // screen opens. A tap updates it together with the stored value.
    val picked = remember { mutableStateOf(utils.sharedHelper.getInt(mainActivity, utils.booknum_key)) }
    // Keyed on Unit, so this runs once each time the screen enters composition. The target turns
    // true so the grid fades in, and on disposal resetMenuScreenBooksTarget runs.
    DisposableEffect(Unit) {
        menuScreenBooks.targetState = true
        onDispose { resetMenuScreenBooksTarget() }
    }
    Column(screenBackground) {
        TopAppBar({ Text("Bible Books", color = Color.White) }, navigationIcon = { ThemeschangeBackIcon(navController)() }, backgroundColor = themeColour())
        AnimatedVisibility(menuScreenBooks, enter = fadeIn(), exit = fadeOut()) {
            LazyColumn {
                items(books.size) { i ->
                    Row(Modifier.height(56.dp).padding(4.dp).clickable {
                        // The preference is written before picked changes, so the cells that the
                        // key change redraws already read the new book.
                        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, books[i].num)
                        picked.value = books[i].num
                    }, verticalAlignment = Alignment.CenterVertically) {
                        // The cells read the stored book themselves; keying them on it redraws them, so the tint moves.
                        Box(Modifier.weight(1f)) { key(picked.value) { ReadBookIndexBox(vm, mainActivity, books, i) } }
                        Line(books[i].title, Modifier.weight(3f).padding(start = 12.dp))
                        Box(Modifier.weight(1f)) { key(picked.value) { ChapterCountBox(vm, mainActivity, books, i) } }
                    }
                }
            }
        }
    }
}

/**
 * Guards workWithImageDownload. Once it is true it stays true for the life of the process, unless
 * setOneTimeCall changes it.
 */
private var oneTimeCall = false
/**
 * While this is empty, menuscreenHome shows no How to use entry; only a non-empty value passed to
 * setDemourl adds one.
 */
private var demourl = ""

fun setOneTimeCall(value: Boolean) { oneTimeCall = value }
fun setDemourl(value: String) { demourl = value }

/** The hamburger menu's entries (label, route): the screens that home does not list. */
private val menuEntries = listOf(
    "Settings" to Screen.newSettingScreen.route, "Login" to Screen.login.route, "Go Premium" to Screen.subscription.route,
    "More Apps" to Screen.appActivity.route, "Bible Products" to Screen.productHome.route, "Donate" to Screen.fundDonation.route,
    "Privacy and Terms" to Screen.settingPrivacyTerms.route, "Feedback" to Screen.feedback.route + "?screenName=menuscreenHome",
    "Talk to Support" to Screen.talktosupport.route + "?screentype=menuscreenHome",
)

/** The hamburger menu: the verse popup image, an entry for each screen not on home, a demo link when one is set. */
@Composable
fun menuscreenHome(navController: NavHostController, mainActivity: MainActivity, canNavigateBack: MutableState<String>) {
    // This is a plain variable, not Compose state. The download starts on the first composition
    // that finds it false, and later recompositions skip it.
    if (!oneTimeCall) {
        oneTimeCall = true
        workWithImageDownload(mainActivity)
    }
    Column(screenBackground) {
        ScreenTopBar("Menu", navController)
        LazyColumn {
            // The fixed 180 dp box keeps the popup verse area at a steady height; the test tag
            // lets UI tests find it.
            item { Box(Modifier.fillMaxWidth().height(180.dp).testTag("menuScreenHomePopupVerse")) { menuScreenHomePopupVerse(mainActivity) } }
            items(menuEntries) { (label, route) ->
                // Only the first tap navigates, so a double tap opens one screen.
                Line(label, Modifier.fillMaxWidth().clickable {
                    // Taps do nothing while canNavigateBack holds a route, so the caller must
                    // empty it again before any other entry can open.
                    if (canNavigateBack.value.isEmpty()) { canNavigateBack.value = route; navController.navigate(route) }
                }.padding(16.dp))
            }
            // demourl is read during composition but is not state, so a value set later appears
            // only after some other change causes a recomposition.
            if (demourl.isNotEmpty()) item { Line("How to use", Modifier.clickable { mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(demourl))) }) }
        }
    }
}

/**
 * The image and wallpaper routes open at index 0; the other routes take no argument.
 */
private val favouriteLinks = listOf(
    "Favourite Images" to Screen.fav.route + "?index=0", "Favourite Wallpapers" to Screen.wallapaperfav.route + "?index=0",
    "Favourite Videos" to Screen.videofav.route, "Bible Stories" to Screen.bibleStoryLibrary.route, "Favourite Products" to Screen.productFavourite.route,
)

/** My library: verse bookmarks, the features' favourites, calendar notes; tabindex is the tab to open ("null": the first). */
@Composable
fun myLibrary(mainActivity: MainActivity, navController: NavHostController, tabindex: String) {
    val tabs = listOf("Bookmarks", "Favourites", "Notes")
    // "null" or any other non-number gives 0. Numbers are clamped, so "5" opens Notes and "-1"
    // opens Bookmarks. rememberSaveable keeps the chosen tab when the activity is recreated.
    val tab = rememberSaveable { mutableStateOf(tabindex.toIntOrNull()?.coerceIn(0, 2) ?: 0) }
    val db = AppDatabase.getDatabase(mainActivity)
    // Read once into state. After each delete the list is loaded again, so the removed row
    // disappears.
    var bookmarks by remember { mutableStateOf(db.homeDao().bookmarks()) }
    Column(screenBackground) {
        ScreenTopBar("My Library", navController)
        TabRow(tab.value, backgroundColor = themeColour(), contentColor = Color.White) {
            tabs.forEachIndexed { i, title -> Tab(tab.value == i, { tab.value = i }, text = { Text(title, Modifier.wrapContentWidth(unbounded = true), maxLines = 1) }) }
        }
        LazyColumn(Modifier.padding(8.dp)) {
            when (tab.value) {
                0 -> {
                    if (bookmarks.isEmpty()) item { Line("No bookmarks yet", Modifier.padding(8.dp)) }
                    items(bookmarks) { b ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f).padding(8.dp)) { Line(b.reference, bold = true); Line(b.text) }
                            // Deletes by the bookmark's reference, then reloads the whole list
                            // into state.
                            IconButton({ db.homeDao().delete(b.reference); bookmarks = db.homeDao().bookmarks() }) { Icon(Icons.Filled.Delete, "Remove bookmark", tint = textColour()) }
                        }
                    }
                }
                1 -> {
                    items(favouriteLinks) { (label, route) -> Line(label, Modifier.fillMaxWidth().clickable { navController.navigate(route) }.padding(12.dp)) }
                    // The favourite churches come as one extra item after the five links.
                    item { favouriteChurches(mainActivity, navController) }
                }
                else -> {
                    // Not kept in state: the notes are queried again on every recomposition while
                    // this tab is shown.
                    val notes = db.calendarDao().allNotes()
                    if (notes.isEmpty()) item { Line("No notes yet", Modifier.padding(8.dp)) }
                    items(notes) { n -> Column(Modifier.padding(8.dp)) { Line(n.date + "  " + n.title, bold = true); Line(n.description) } }
                }
            }
        }
    }
}
