/*
 * Builds the first-run introduction and the home screen. The introduction steps through a fixed
 * list of page titles held in remembered state. On the last page, its button stores a first-run
 * flag through utils.sharedHelper and opens home, removing the onboarding route from the back
 * stack. Home loads the daily verses and reads the reference and text of the first one. It then
 * lays out a header, a verse card, three image tiles and a list of feature entries. The shared
 * verseofthedaybottomsheet state links three parts: the card sets it, the bottom sheet is drawn
 * while it is true, and back and Close both go to ThemesixDismissPopups.
 */
package com.velrovan.ervbible.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.font.*
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.ervbible.*
import com.velrovan.ervbible.R
import com.velrovan.ervbible.navigation.*
import com.velrovan.ervbible.view.commonComponent.WordedIcon
import com.velrovan.ervbible.view.commonComponent.textColour
import com.velrovan.ervbible.view.commonComponent.themeColour
import com.velrovan.ervbible.view.home.sharebottomimages
import com.velrovan.ervbible.view.splashscreens.FIRST_RUN_DONE
import com.velrovan.ervbible.viewModel.popupimageEntity_viewmodel

/** Goes back one screen; ThemeschangeBackIcon runs it. */
class ThemeschangeBackAction(private val navController: NavHostController) {
    /**
     * This is not declared as an operator, so callers must write invoke() explicitly; calling the
     * instance directly as action() does not compile.
     */
    fun invoke() { navigateBack(navController) }
}

/** A rounded bubble outlined in the given colour around its content, which draws its own text on the page's background. */
@Composable
fun MessageBubble2(modifier: Modifier, color: Color, content: @Composable () -> Unit) {
    // The border comes before the padding, so the 10 dp inset lies inside the outline and the
    // content never touches it.
    Box(modifier.border(1.dp, color, RoundedCornerShape(12.dp)).padding(10.dp)) { content() }
}

/**
 * The titles are in page order: the page index runs from 0 to size - 1, and the last index turns
 * the button into the finishing step.
 */
private val onboardingPages = listOf("Read the Bible", "A verse for morning, afternoon and evening", "Plans, prayers, stories and more")

/** The first run's introduction; its end is kept, and it gives way to the home screen. */
@Composable
fun onboarding(navController: NavHostController, mainActivity: MainActivity) {
    // This uses plain remember, not rememberSaveable, so the page starts again at 0 if the screen
    // leaves composition or the activity is recreated.
    val page = remember { mutableStateOf(0) }
    // With three titles, last becomes true when the page is 2.
    val last = page.value == onboardingPages.size - 1
    // Stores 1 under FIRST_RUN_DONE, then opens home with the onboarding route popped inclusively,
    // so back from home does not return to the introduction.
    fun finish() {
        utils.sharedHelper.putInt(mainActivity, FIRST_RUN_DONE, 1)
        navController.navigate(Screen.themesixhomeScreen.route) { popUpTo(Screen.onboard.route) { inclusive = true } }
    }
    Column(Modifier.fillMaxSize().background(themeColour()).padding(24.dp), Arrangement.SpaceBetween, Alignment.CenterHorizontally) {
        // The title size is the base font size plus 8, in nonScaledSp units.
        Text(onboardingPages[page.value], Modifier.padding(top = 80.dp), Color.White, (utils.default_fontSize + 8).nonScaledSp)
        // Next increments the page. On the last page the button reads Get Started and calls finish
        // instead, so the index never runs past the list's end.
        TextButton({ if (last) finish() else page.value++ }) { Text(if (last) "Get Started" else "Next", color = Color.White) }
    }
}

/** Home's list entries (label, route); the tiles lead to the Bible, miracle prayers and stories, the menu icon to the rest. */
private val homeEntries = listOf(
    "Daily Verse" to Screen.daily_verse.route, "My Library" to Screen.mylib.route, "Reading Plans" to Screen.readingplanshome.route,
    "Quotes" to Screen.quotes.route, "Videos" to Screen.videocategory.route, "Calendar" to Screen.CalendarScreen.route,
    "Reminders" to Screen.alarmHome.route, "Praises" to Screen.praisesHome.route, "Popular Verses" to Screen.popularverseCategory.route,
    "Prayer Request" to Screen.prayerRequest.route, "Verse Compare" to Screen.versecompare.route, "Nearby Churches" to Screen.nearbyChurch.route,
)

@Composable
private fun RowScope.HomeTile(label: String, onClick: () -> Unit, image: @Composable () -> Unit) {
    // weight(1f) shares the row equally among the tiles, so each of the three gets a third of the
    // width. The whole column, image and label together, is the tap target.
    Column(Modifier.weight(1f).padding(4.dp).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        // A fixed 96 dp box centres each image, so tiles whose images differ in height still keep
        // their labels in line.
        Box(Modifier.height(96.dp), Alignment.Center) { image() }
        Text(label, color = textColour(), fontSize = utils.size12to17.nonScaledSp, fontWeight = FontWeight.Bold)
    }
}

/** Home: the verse of the day (its sheet shows the alert image), tiles and entries to the features. */
@Composable
fun themesixhomeScreen(mainActivity: MainActivity, navController: NavHostController) {
    // This runs on every recomposition, before dailyversedatas is read; the [0] access below needs
    // that list to be non-empty.
    loadDailyVerses(mainActivity)
    val font = FontFamily(Font(R.font.regular))
    val size = utils.default_fontSize.nonScaledSp
    // Takes part "1" of the first daily verse and splits it into reference and text. The card
    // shows only the reference; the sheet shows both.
    val (reference, verse) = dailyversedatas[0].part("1").verse()
    // Back is intercepted only while the sheet is open; at other times back navigates as usual.
    BackHandler(verseofthedaybottomsheet.value, ThemesixDismissPopups)
    Box(screenBackground) {
        LazyColumn {
            item {
                Row(Modifier.fillMaxWidth().background(themeColour()).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.app_name), Modifier.weight(1f).padding(8.dp), Color.White, (utils.default_fontSize + 4).nonScaledSp, fontFamily = font)
                    IconButton({ navController.navigate(Screen.hambarMenuScreen.route) }, Modifier.semantics { contentDescription = "Menu" }) { WordedIcon("Menu", Color.White) { ThemesixMoreIcon() } }
                }
                Card(Modifier.fillMaxWidth().padding(12.dp).clickable { verseofthedaybottomsheet.value = true }, elevation = 4.dp) {
                    Column(Modifier.padding(12.dp)) {
                        Text("Verse of the Day", color = themeColour(), fontSize = size, fontFamily = font, fontWeight = FontWeight.Bold)
                        Text(reference, fontSize = size, fontFamily = font)
                    }
                }
                Row(Modifier.padding(horizontal = 8.dp)) {
                    HomeTile("Bible", { navController.navigate(Screen.menu.route) }) { ThemesixMenuScreenRing() }
                    // Both images are drawn in the same centred 96 dp box, so the prayer image is
                    // layered over its background.
                    HomeTile("Miracle Prayers", { navController.navigate(Screen.miracelHome.route) }) { ThemesixMiraclePrayerBackground(); ThemesixMiraclePrayer() }
                    HomeTile("Bible Stories", { navController.navigate(Screen.bibleStoryHome.route) }) { ThemesixNewTestament() }
                }
            }
            item { ThemesixhomeSpacerItem() }
            // Each pair is destructured: the label is shown, and the route is passed unchanged to
            // navigate.
            items(homeEntries) { (label, route) ->
                Row(Modifier.fillMaxWidth().clickable { navController.navigate(route) }.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(label, Modifier.weight(1f), textColour(), size, fontFamily = font)
                    ThemesixNoRippleIconButton()
                }
            }
            item { ThemesixhomeSpacerItem() }
        }
        // The sheet is drawn after the LazyColumn in the same Box, so it sits above the list,
        // pinned to the bottom.
        if (verseofthedaybottomsheet.value) Card(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), elevation = 12.dp) {
            Column(Modifier.padding(16.dp)) {
                // The alert image appears only while sharebottomimages is true. The view model
                // comes from the activity's provider, so it is the same instance that other
                // screens get through mainActivity.
                if (sharebottomimages.value) imagechangeforAlert(Modifier.height(160.dp).fillMaxWidth(), mainActivity, ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java))
                Text(reference, fontSize = size, fontFamily = font, fontWeight = FontWeight.Bold)
                Text(verse, fontSize = size, fontFamily = font)
                TextButton(ThemesixDismissPopups) { Text("Close") }
            }
        }
    }
}
