/*
 * Exercises the Bible story screens of MainActivity under Robolectric: listing, detail text and
 * sub-categories, sharing, bookmarking and marking as read across a restart, and searching.
 * Screens are reached by navigating the activity's navController directly. Route arguments such as
 * qid and index are passed as query parameters. Checks go through on-screen text and the intents
 * Robolectric records.
 */
package com.velrovan.ervbible

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoriesTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @After fun closeDatabase() = AppDatabase.close()

    /**
     * Navigates on the UI thread and waits for the destination to settle before any lookup.
     */
    private fun open(route: String) { rule.runOnUiThread { rule.activity.navController.navigate(route) }; rule.waitForIdle() }
    private fun click(text: String) { rule.onNodeWithText(text).performClick(); rule.waitForIdle() }

    @Test fun homeListsStoriesAndDetailShowsTextAndSubCategories() {
        open(Screen.bibleStoryHome.route)
        rule.onNodeWithText("Who built the ark?").assertExists()
        click("Who was David?")
        // substring = true is needed because the story text is longer than the words matched.
        rule.onNodeWithText("David was a shepherd boy", substring = true).assertExists()
        click("David and Goliath")
        rule.onNodeWithText("With a sling and one stone", substring = true).assertExists()
    }

    @Test fun detailSharesTheStory() {
        // qid=3 is expected to open the story asking why Jonah ran away, as the shared text
        // confirms.
        open(Screen.storyDetail.route + "?qid=3")
        rule.onNodeWithContentDescription("Share").performClick()
        // The activity starts a chooser, so the real send intent is read from the chooser's
        // EXTRA_INTENT.
        val send = shadowOf(rule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assert(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Why did Jonah run away?"))
    }

    @Test fun bookmarkAndMarkAsReadAreListedAfterRestart() {
        open(Screen.bibleStoryHome.route)
        click("Who built the ark?")
        click("Bookmark")
        rule.onNodeWithText("Bookmarked").assertExists()
        // Back through the dispatcher returns from the detail to the story list.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        click("Why did Jonah run away?")
        click("Mark as read")
        // The database is closed before the activity is recreated, so the library is read after
        // the restart.
        AppDatabase.close()
        rule.activityRule.scenario.recreate()
        open(Screen.bibleStoryLibrary.route)
        // The library's default list holds bookmarks only, so the story marked as read must not
        // appear there until its own tab is chosen.
        rule.onNodeWithText("Who built the ark?").assertExists()
        rule.onNodeWithText("Why did Jonah run away?").assertDoesNotExist()
        click("Marked as read stories")
        rule.onNodeWithText("Why did Jonah run away?").assertExists()
        rule.onNodeWithText("Who built the ark?").assertDoesNotExist()
    }

    @Test fun searchFindsStoriesByText() {
        open(Screen.bibleStoryHome.route)
        rule.onNodeWithContentDescription("Search").performClick()
        // The search field is found by its set-text action; a lower-case word is expected to match
        // story text.
        rule.onNode(hasSetTextAction()).performTextInput("goliath")
        // The second Search press submits the query.
        rule.onNodeWithContentDescription("Search").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Who was David?").assertExists()
        rule.onNodeWithText("Who built the ark?").assertDoesNotExist()
    }

    @Test fun searchWithNoMatchShowsNothingFound() {
        // The index argument carries the search word straight to the results page.
        open(Screen.storySearchPage.route + "?index=pharaoh")
        rule.onNodeWithText("No stories found").assertExists()
    }

    @Test fun emptySearchIsRefused() {
        open(Screen.bibleStorySearch.route)
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithText("Type a word to search for").assertExists()
        // An empty query must not navigate away from the search screen.
        assertEquals(Screen.bibleStorySearch.route, rule.activity.navController.currentDestination?.route)
    }
}
