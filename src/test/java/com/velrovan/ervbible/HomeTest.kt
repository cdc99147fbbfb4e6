/*
 * Robolectric tests walk the home side of the app: the splash-to-onboarding first run, the home
 * and hamburger menus, book selection, the daily verse screen and the My Library tabs. Navigation
 * is asserted through navController's current route. reaches clicks each labelled entry, checks
 * that the route begins with the expected prefix, and pops back before the next one. Sharing is
 * checked through the started chooser intent, bookmarks through the UI and homeDao, and first-run
 * state by closing the database and recreating the activity.
 */
package com.velrovan.ervbible

import android.content.Intent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @After fun closeDatabase() = AppDatabase.close()

    private fun open(route: String) { rule.runOnUiThread { rule.activity.navController.navigate(route) }; rule.waitForIdle() }
    private fun route() = rule.activity.navController.currentDestination?.route
    /**
     * Moves the compose clock 2 s forward so the splash's timed navigation fires without waiting
     * in real time.
     */
    private fun afterSplash() { rule.mainClock.advanceTimeBy(2000); rule.waitForIdle() }
    /**
     * Pops the navController directly rather than pressing any on-screen back control.
     */
    private fun back() { rule.runOnUiThread { rule.activity.navController.popBackStack() }; rule.waitForIdle() }

    /** Opens each entry of a list screen and checks where it leads. */
    private fun reaches(entries: Map<String, String>) = entries.forEach { (label, target) ->
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(label))
        // The list is scrolled to the label before the click, since entries further down may not
        // be composed yet.
        rule.onNodeWithText(label).performClick(); rule.waitForIdle()
        // startsWith lets a target such as "mylib" also match a route that continues with
        // arguments; the message shows the label and the route actually reached.
        assertTrue("$label -> ${route()}", route()!!.startsWith(target))
        back()
    }

    @Test fun splashOnboardsOnFirstRunThenGoesHome() {
        afterSplash()
        // A fresh install goes from the splash to onboarding, which takes two Next taps and Get
        // Started to finish.
        assertEquals(Screen.onboard.route, route())
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Get Started").performClick(); rule.waitForIdle()
        assertEquals(Screen.themesixhomeScreen.route, route())
        // Only one routed entry is left on the back stack after Get Started, so splash and
        // onboarding were removed and back cannot return to them.
        assertEquals(1, rule.activity.navController.currentBackStack.value.count { it.destination.route != null })
        AppDatabase.close()
        // After a restart with the database closed, the splash must skip onboarding and go
        // straight home.
        rule.activityRule.scenario.recreate()
        afterSplash()
        assertEquals(Screen.themesixhomeScreen.route, route())
    }

    @Test fun homeLeadsToEveryFeatureAndClosesItsPopup() {
        open(Screen.themesixhomeScreen.route)
        rule.onNodeWithText("Verse of the Day").performClick()
        rule.onNodeWithText("For God so loved the world", substring = true).assertExists()
        rule.onNodeWithText("Close").performClick()
        // Close must dismiss the verse popup itself, not only hide its buttons.
        rule.onNodeWithText("For God so loved the world", substring = true).assertDoesNotExist()
        rule.onNodeWithContentDescription("Menu").performClick(); rule.waitForIdle()
        assertEquals(Screen.hambarMenuScreen.route, route())
        back()
        // Each home label maps to the route prefix it must reach; for example "Reminders" must
        // land on a route starting with "alarmHome".
        reaches(mapOf("Bible" to "menu", "Miracle Prayers" to "miracelHome", "Bible Stories" to "bibleStoryHome",
            "Daily Verse" to "daily_verse", "My Library" to "mylib", "Reading Plans" to "readingplanshome", "Quotes" to "quotes",
            "Videos" to "videocategory", "Calendar" to "CalendarScreen", "Reminders" to "alarmHome", "Praises" to "praisesHome",
            "Popular Verses" to "popularverseCategory", "Prayer Request" to "prayerRequest", "Verse Compare" to "versecompare",
            "Nearby Churches" to "nearbyChurch"))
    }

    @Test fun hamburgerMenuListsItsEntries() {
        open(Screen.hambarMenuScreen.route)
        // The tagged popup verse node must exist on the hamburger menu before its entries are
        // checked.
        rule.onNodeWithTag("menuScreenHomePopupVerse").assertExists()
        reaches(mapOf("Settings" to "newSettingScreen", "Login" to "login", "Go Premium" to "subscription", "More Apps" to "appActivity",
            "Bible Products" to "productHome", "Donate" to "fundDonation", "Privacy and Terms" to "settingPrivacyTerms",
            "Feedback" to "feedback", "Talk to Support" to "talktosupport"))
    }

    @Test fun tappingABookKeepsIt() {
        open(Screen.menu.route)
        rule.onNodeWithText("John").performClick()
        // Tapping John stores book number 43 under utils.booknum_key in shared preferences, and
        // the chapter list then offers chapter 21.
        assertEquals(43, utils.sharedHelper.getInt(rule.activity, utils.booknum_key))
        rule.onNodeWithText("21").assertExists()
    }

    @Test fun dailyVerseShowsThePartsOfADayAndSharesThem() {
        open(Screen.daily_verse.route)
        rule.onNodeWithText("John 3:16-17").assertExists()
        rule.onNodeWithText("Psalms 23:1-3").assertExists()
        rule.onNodeWithText("Proverbs 3:5-6").assertExists()
        rule.onNodeWithContentDescription("Share").performClick()
        rule.onNodeWithText("Share").performClick()
        // Sharing goes through a chooser, so the actual ACTION_SEND intent is read from the
        // chooser's EXTRA_INTENT.
        val sent = shadowOf(rule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text starts with the morning block, heading then reference then verse text,
        // and also holds the evening block.
        assertTrue(text, text.startsWith("Morning Verse\nJohn 3:16-17\nFor God so loved") && text.contains("Evening Verse\nProverbs 3:5-6"))
    }

    @Test fun aDisabledPartOfTheDayIsSkipped() {
        open(Screen.daily_verse.route)
        // Picks yesterday's row, formatted as dd MMM yyyy in the default locale; 86,400,000 ms is
        // 24 hours before the current time.
        rule.onNodeWithText(SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() - 86_400_000L))).performClick()
        rule.onNodeWithText("Genesis 1:1-3").assertExists()
        // That day has no afternoon part, so its heading is absent while the evening reference is
        // still shown.
        rule.onNodeWithText("Afternoon Verse").assertDoesNotExist()
        rule.onNodeWithText("Exodus 20:2-3").assertExists()
    }

    @Test fun bookmarkIsKeptInTheLibrary() {
        open(Screen.daily_verse.route)
        // The first Bookmark button belongs to the first part of the day, John 3:16-17.
        rule.onAllNodesWithText("Bookmark")[0].performClick()
        rule.onNodeWithText("John 3:16-17 is kept in My Library.").assertExists()
        rule.onNodeWithText("OK").performClick()
        open(Screen.mylib.route)
        rule.onNodeWithText("For God so loved the world", substring = true).assertExists()
        rule.onNodeWithContentDescription("Remove bookmark").performClick()
        rule.onNodeWithText("No bookmarks yet").assertExists()
        // Removing the bookmark in My Library must empty the table as well as show the empty
        // message.
        assertTrue(AppDatabase.getDatabase(rule.activity).homeDao().bookmarks().isEmpty())
    }

    @Test fun libraryOpensOnTheNamedTabOrTheFirst() {
        // TabIndex=2 opens the Notes tab; with no argument the library opens on Bookmarks, its
        // first tab.
        open(Screen.mylib.route + "?TabIndex=2")
        rule.onNodeWithText("Notes").assertIsSelected()
        rule.onNodeWithText("No notes yet").assertExists()
        back()
        open(Screen.mylib.route)
        rule.onNodeWithText("Bookmarks").assertIsSelected()
    }
}
