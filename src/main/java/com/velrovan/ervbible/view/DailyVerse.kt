/*
 * Loads a bundled list of daily readings and shows one day's morning, afternoon and evening
 * passages, looked up by book name in the KJV text of the local database. loadDailyVerses fills
 * dailyversedatas and bibleContext, and daily_verse calls it first; until then partOfDay_Verse
 * returns empty strings. Each part's 1-based numbers pass through VersePart to the 0-based lookup,
 * and each part that is shown appends its heading, reference and text to a share string that the
 * share dialog sends. Buttons under a part bookmark it, or open the image and comment routes with
 * query names that match the navigation graph.
 */
package com.velrovan.ervbible.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.*
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.velrovan.ervbible.*
import com.velrovan.ervbible.R
import com.velrovan.ervbible.Entity.roomEntity.verse_bookmark
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.commonComponent.*
import com.velrovan.ervbible.viewModel.popupimageEntity_viewmodel
import java.text.SimpleDateFormat
import java.util.*
import kotlin.jvm.internal.Ref

/** One day: book, chapter, first and last verse (1-based) of each part of the day, shown when its flag is 1. */
class DailyVerseData(
    val mrg_verse_enable: Int, val moringVerseAndBookName: String, val chapter_number_mrg: Int, val start_verse_number_mrg: Int, val end_verse_number_mrg: Int,
    val aft_verse_enable: Int, val afterNoonVerseAndBookName: String, val chapter_number_aft: Int, val start_verse_number_aft: Int, val end_verse_number_aft: Int,
    val evng_verse_enable: Int, val eveningVerseAndBookName: String, val chapter_number_evng: Int, val start_verse_number_evng: Int, val end_verse_number_evng: Int,
)

/** The bundled days (assets/home_dailyverse.json), today first. */
val dailyversedatas = mutableListOf<DailyVerseData>()
/**
 * Top-level state, so it is not reset when this screen leaves composition; the Share button sets
 * it and the dialog below reads it.
 */
val opendailyversepopup = mutableStateOf(false)
val verseofthedaybottomsheet = mutableStateOf(false)
/** The share sheet's ad; no ads here, so it stays null. */
var AdView_CollapsibleBannerAds_ShareBottomSheet: Any? = null

/**
 * Holds the application context, not the activity, so keeping it in a top-level variable does not
 * hold on to a destroyed activity.
 */
private var bibleContext: Context? = null

/** Loads the days once; keeps the context partOfDay_Verse reads through. */
fun loadDailyVerses(context: Context) {
    bibleContext = context.applicationContext
    // Only the first call reads the asset; later calls keep the list, so reopening the screen does
    // not add the days twice.
    if (dailyversedatas.isEmpty()) context.assets.open("home_dailyverse.json").reader().use { dailyversedatas.addAll(Gson().fromJson(it, Array<DailyVerseData>::class.java)) }
}

/**
 * Case-insensitive, first match wins; null when no title equals the name, which callers turn into
 * empty results or book number 0.
 */
private fun book(context: Context, name: String) = AppDatabase.getDatabase(context).bibleDao().books().firstOrNull { it.title.equals(name, true) }

/** Reference ("John 3:16-17") and text of verses start..end (0-based); "" when not found. */
fun partOfDay_Verse(bookAndName: String, chapter: Int, start: Int, end: Int): Pair<String, String> {
    val context = bibleContext ?: return Pair("", "")
    val book = book(context, bookAndName) ?: return Pair("", "")
    // Table verse numbers are 1-based, so versenum - 1 is tested against the 0-based range; an end
    // below start keeps no verses.
    val verses = AppDatabase.getDatabase(context).bibleDao().chapter("KJV", book.num, chapter + 1).filter { it.versenum - 1 in start..end }
    if (verses.isEmpty()) return Pair("", "")
    // Traced: VersePart("John", 3, 16, 17) calls this with chapter 2, start 15, end 16; the query
    // asks for chapter 3, keeps verses 16 and 17, and the reference is John 3:16-17, with the
    // title spelled as stored in the table. When end equals start it is just John 3:16.
    return Pair("${book.title} ${chapter + 1}:${start + 1}" + (if (end > start) "-${end + 1}" else ""), verses.joinToString(" ") { it.text })
}

/** Adds a part of the day to the share text; an empty part adds nothing. */
fun compainThreeDayPart(text: String, heading: String, reference: String, verse: String): String =
    if (reference.isEmpty() || verse.isEmpty()) text else (if (text.isEmpty()) "" else text + "\n\n") + "$heading\n$reference\n$verse"

/**
 * Heading, reference, verse and the part's buttons in one column; the text is 4 larger on tablets,
 * the buttons get a full-width modifier, and last drops the divider after the final part.
 */
@Composable
fun PartOfDay(reference: String, verse: String, isDark: Boolean, heading: String, last: Boolean, buttons: @Composable (Modifier) -> Unit, isTab: Boolean) {
    val font = FontFamily(Font(R.font.regular))
    val size = (if (isTab) utils.default_fontSize + 4 else utils.default_fontSize).nonScaledSp
    val color = if (isDark) Color.White else Color.Black
    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        Text(heading, color = themeColour(), fontSize = size, fontFamily = font, fontWeight = FontWeight.Bold)
        Text(reference, color = color, fontSize = size, fontFamily = font, fontWeight = FontWeight.SemiBold)
        Text(verse, color = color, fontSize = size, fontFamily = font)
        buttons(Modifier.fillMaxWidth())
        if (!last) Divider()
    }
}

/** Today's morning buttons (tag "1"). */
class MorningButtonsContent(private val buttonCollections: @Composable (Modifier, String) -> Unit) {
    /**
     * Tag "1" makes DailyVerseButtons pick the morning fields through part.
     */
    @Composable operator fun invoke(modifier: Modifier) = buttonCollections(modifier, "1")
}

/** Other dates' morning buttons (tag "1"), with the given modifier added. */
class MorningModifierButtonsContent(private val buttonCollections: @Composable (Modifier, String) -> Unit, private val modifier: Modifier) {
    /**
     * The caller's modifier comes first and the stored one is chained after it.
     */
    @Composable operator fun invoke(m: Modifier) = buttonCollections(m.then(modifier), "1")
}

@Composable
private fun EveningVerseContent(index: Int, dateFormat: String, act: MainActivity, share: Ref.ObjectRef<String>, isDark: Boolean, isTab: Boolean, buttonCollections: @Composable (Modifier, String) -> Unit) {
    // Returns before touching share when the evening is switched off or its lookup is empty, so a
    // missing part neither draws nor adds share text.
    if (dailyversedatas[index].evng_verse_enable != 1) return
    val (reference, verse) = dailyversedatas[index].part("3").verse()
    if (reference.isEmpty() || verse.isEmpty()) return
    val heading = act.getString(R.string.evening_verse)
    // Appending during composition builds the share text in the order the parts compose.
    share.element = compainThreeDayPart(share.element, heading, reference, verse)
    // Only label 0 equals the Today string, so only the first day gets Day3ButtonsFirst; every
    // other day gets Day3ButtonsSecond.
    val today = dateFormat == act.getString(R.string.daily_verse_today_Captial)
    PartOfDay(reference, verse, isDark, heading, true, { if (today) Day3ButtonsFirst(buttonCollections)(it) else Day3ButtonsSecond(buttonCollections)(it) }, isTab)
}

/**
 * Fields keep the stored 1-based numbers, used as-is in the navigation URLs; verse subtracts 1
 * from each before the lookup.
 */
internal class VersePart(val book: String, val chapter: Int, val start: Int, val end: Int) {
    fun verse() = partOfDay_Verse(book, chapter - 1, start - 1, end - 1)
}

/** The part of the day of tag "1" (morning), "2" (afternoon) or "3" (evening). */
internal fun DailyVerseData.part(tag: String) = when (tag) {
    "1" -> VersePart(moringVerseAndBookName, chapter_number_mrg, start_verse_number_mrg, end_verse_number_mrg)
    "2" -> VersePart(afterNoonVerseAndBookName, chapter_number_aft, start_verse_number_aft, end_verse_number_aft)
    else -> VersePart(eveningVerseAndBookName, chapter_number_evng, start_verse_number_evng, end_verse_number_evng)
}

/** Bookmark, Image and Comment for a part of the day. */
@Composable
private fun DailyVerseButtons(modifier: Modifier, tag: String, d: DailyVerseData, act: MainActivity, nav: NavHostController, bookmarked: MutableState<String>) {
    val p = d.part(tag)
    val (reference, verse) = p.verse()
    // A book name with no match gives number 0 in the bookmark and in both URLs.
    val num = book(act, p.book)?.num ?: 0
    @Composable fun button(label: String, onClick: () -> Unit) = TextButton(onClick) { Text(label, color = themeColour()) }
    Row(modifier, Arrangement.SpaceEvenly) {
        button("Bookmark") {
            // The bookmark stores the 1-based chapter and first verse; setting bookmarked opens
            // the confirmation dialog at the end of daily_verse.
            AppDatabase.getDatabase(act).homeDao().insert(verse_bookmark(reference, num, p.chapter, p.start, verse))
            bookmarked.value = reference
        }
        // Uri.encode stops spaces, & and ? in the verse text from splitting the query into other
        // parameters.
        button("Image") { nav.navigate(Screen.quotesImage.route + "?indextext=" + Uri.encode(verse) + "&booknum=$num&chapternum=${p.chapter}") }
        // versenum carries only the first verse of the range.
        button("Comment") { nav.navigate(Screen.commentview.route + "?booknum=$num&chapternum=${p.chapter}&versenum=${p.start}") }
    }
}

/** The morning, afternoon and evening verses of a chosen day, with bookmark, image, comment and share. */
@Composable
fun daily_verse(mainActivity: MainActivity, navController: NavHostController) {
    // Runs on every composition: it refreshes bibleContext each time but reads the asset only
    // once.
    loadDailyVerses(mainActivity)
    val isDark = utils.APPTHEME == 8
    val isTab = utils.TabDevice(mainActivity)
    val popupVm = ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java)
    // Index into dailyversedatas; 0 is today.
    val selected = remember { mutableStateOf(0) }
    val bookmarked = remember { mutableStateOf("") }
    // Rebuilt on each composition by the parts of the day shown below.
    val share = Ref.ObjectRef<String>().apply { element = "" }
    // Label 0 is the Today string; label i is i days before now, so i = 2 subtracts 172,800,000
    // ms, formatted in the device locale.
    val labels = dailyversedatas.indices.map {
        if (it == 0) mainActivity.getString(R.string.daily_verse_today_Captial)
        else SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() - it * 86_400_000L))
    }
    // selected.value is read when a part's buttons compose, so the buttons act on the day being
    // shown.
    val buttons: @Composable (Modifier, String) -> Unit = { m, tag -> DailyVerseButtons(m, tag, dailyversedatas[selected.value], mainActivity, navController, bookmarked) }
    Column(screenBackground) {
        ScreenTopBar("Daily Verse", navController) {
            IconButton({ opendailyversepopup.value = true }) { Icon(Icons.Default.Share, "Share", tint = Color.White) }
        }
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            labels.forEachIndexed { i, label ->
                TextButton({ selected.value = i }) { Text(label, color = if (i == selected.value) themeColour() else Color.Gray) }
            }
        }
        // Parts compose in morning, afternoon, evening order, which is the order their text lands
        // in share.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            val i = selected.value
            MorningVerseContent(i, labels[i], mainActivity, share, isDark, isTab, buttons, Modifier.padding(horizontal = 8.dp))()
            AfternoonVerseContent(i, labels[i], mainActivity, share, isDark, isTab, buttons)()
            EveningVerseContent(i, labels[i], mainActivity, share, isDark, isTab, buttons)
        }
    }
    // Tablets get a 300dp image and other devices 240dp; dismissal, Share and Close all call
    // ThemesixDismissPopups.
    if (opendailyversepopup.value) AlertDialog(
        onDismissRequest = ThemesixDismissPopups,
        text = {
            if (isTab) dailyversePopupImage(mainActivity, Modifier.height(300.dp), popupVm)
            else imagechangeforAlertDailyverse(Modifier.height(240.dp), mainActivity, popupVm)
        },
        confirmButton = {
            TextButton({
                ThemesixDismissPopups()
                // share.element holds whatever the parts appended when they last composed; if no
                // part was shown, the sent text is empty.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share.element)
                mainActivity.startActivity(Intent.createChooser(send, "Share"))
            }) { Text("Share") }
        },
        dismissButton = { TextButton(ThemesixDismissPopups) { Text("Close") } }
    )
    // Shown while bookmarked holds a reference; both OK and dismissal set it back to empty, which
    // hides it.
    if (bookmarked.value.isNotEmpty()) AlertDialog(
        onDismissRequest = { bookmarked.value = "" },
        title = { imagechangeforAlertBookmark(Modifier.height(200.dp), popupVm, mainActivity) },
        text = { Text(bookmarked.value + " is kept in My Library.") },
        confirmButton = { TextButton({ bookmarked.value = "" }) { Text("OK") } },
    )
}
