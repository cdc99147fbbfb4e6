// Placeholder of the home section (issue 4): replaced by the real screens.
package com.velrovan.ervbible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun themesixhomeScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun menuscreen(navController: NavHostController, mainActivity: MainActivity) {}
@Composable fun menuscreenHome(navController: NavHostController, mainActivity: MainActivity, canNavigateBack: MutableState<String>) {}
@Composable fun daily_verse(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun myLibrary(mainActivity: MainActivity, navController: NavHostController, tabindex: String) {}
@Composable fun onboarding(navController: NavHostController, mainActivity: MainActivity) {}
fun setOneTimeCall(value: Boolean) {}
fun setDemourl(value: String) {}
class DailyVerseData(val mrg_verse_enable: Int, val moringVerseAndBookName: String, val chapter_number_mrg: Int, val start_verse_number_mrg: Int, val end_verse_number_mrg: Int,
    val aft_verse_enable: Int, val afterNoonVerseAndBookName: String, val chapter_number_aft: Int, val start_verse_number_aft: Int, val end_verse_number_aft: Int)
val dailyversedatas = mutableListOf<DailyVerseData>()
fun partOfDay_Verse(bookAndName: String, chapter: Int, start: Int, end: Int): Pair<String, String> = Pair("", "")
fun compainThreeDayPart(text: String, heading: String, reference: String, verse: String): String = text
@Composable fun PartOfDay(reference: String, verse: String, isDark: Boolean, heading: String, last: Boolean, buttons: @Composable (Modifier) -> Unit, isTab: Boolean) {}
class MorningButtonsContent(private val buttonCollections: @Composable (Modifier, String) -> Unit) { @Composable operator fun invoke(modifier: Modifier) {} }
class MorningModifierButtonsContent(private val buttonCollections: @Composable (Modifier, String) -> Unit, private val modifier: Modifier) { @Composable operator fun invoke(m: Modifier) {} }
val menuScreenBooks = MutableTransitionState(false)
val opendailyversepopup = mutableStateOf(false)
val verseofthedaybottomsheet = mutableStateOf(false)
var AdView_CollapsibleBannerAds_ShareBottomSheet: Any? = null
class ThemeschangeBackAction(private val navController: NavHostController) { fun invoke() {} }
@Composable fun MessageBubble2(modifier: Modifier, color: Color, content: @Composable () -> Unit) {}
