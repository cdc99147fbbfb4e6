/*
 * Robolectric tests cover the prayer side of the app: miracle prayers, praises, popular verse
 * categories, prayer requests, verse commentary and verse comparison. Each test opens a route
 * through navController on the UI thread, waits for idle and checks the screen text. Prayer
 * requests are also checked in prayersDao, and one test closes the database and recreates the
 * activity, so the saved request must be read back from storage.
 */
package com.velrovan.ervbible

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrayersTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @After fun closeDatabase() = AppDatabase.close()

    private fun open(route: String) {
        // navigate must run on the main thread; waitForIdle lets the new screen compose before
        // nodes are looked up.
        rule.runOnUiThread { rule.activity.navController.navigate(route) }
        rule.waitForIdle()
    }

    @Test fun miraclePrayerOpensByName() {
        open(Screen.miracelHome.route)
        rule.onNodeWithText("Prayer for Peace").performClick()
        rule.onNodeWithText("Jesus, you stilled the storm", substring = true).assertIsDisplayed()
        // Tapping Amen brings up the Close control, and closing must remove that control from the
        // tree.
        rule.onNodeWithText("Amen").performClick()
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Close").assertDoesNotExist()
    }

    @Test fun praisesHomeLeadsToAllPraises() {
        open(Screen.praisesHome.route)
        rule.onNodeWithText("Praise of the day").assertIsDisplayed()
        rule.onNodeWithText("All praises").performClick()
        // All three praises must be in the tree, though not necessarily visible on screen.
        listOf("Praise for His Love", "Praise for Creation", "Praise for Salvation").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test fun popularVerseCategoryShowsItsVerses() {
        open(Screen.popularverseCategory.route)
        rule.onNodeWithText("Comfort").performClick()
        rule.onNodeWithText("Psalms 23:1").assertIsDisplayed()
        rule.onNodeWithText("The LORD is my shepherd; I shall not want.").assertIsDisplayed()
        // Choosing a category filters the list, so a verse from another category is absent.
        rule.onNodeWithText("John 3:16").assertDoesNotExist()
    }

    @Test fun prayerRequestIsKeptAcrossRestart() {
        open(Screen.prayerRequest.route)
        rule.onNode(hasSetTextAction()).performTextInput("Healing for my mother")
        rule.onNodeWithContentDescription("Send").performClick()
        // Closing the database before recreating the activity makes the request come back from
        // storage.
        AppDatabase.close()
        rule.activityRule.scenario.recreate()
        open(Screen.prayerRequest.route)
        rule.onNodeWithText("Healing for my mother").assertIsDisplayed()
    }

    @Test fun emptyPrayerRequestIsRefused() {
        open(Screen.prayerRequest.route)
        rule.onNodeWithContentDescription("Send").performClick()
        rule.onNodeWithText("Please write your prayer request first.").assertIsDisplayed()
        // An empty request must be refused with a message and no row written.
        assert(AppDatabase.getDatabase(rule.activity).prayersDao().requests().isEmpty())
    }

    @Test fun commentViewShowsVerseAndCommentary() {
        // commentview takes book, chapter and verse as route arguments and shows the verse text
        // above its commentary.
        open(Screen.commentview.route + "?booknum=19&chapternum=23&versenum=1")
        rule.onNodeWithText("The LORD is my shepherd; I shall not want.").assertIsDisplayed()
        rule.onNodeWithText("David pictures God as a shepherd", substring = true).assertIsDisplayed()
    }

    @Test fun commentViewSaysWhenThereIsNone() {
        open(Screen.commentview.route + "?booknum=20&chapternum=3&versenum=5")
        rule.onNodeWithText("Trust in the LORD", substring = true).assertIsDisplayed()
        // A verse without commentary still shows its text, followed by a fixed notice.
        rule.onNodeWithText("There is no commentary on this verse.").assertIsDisplayed()
    }

    @Test fun verseCompareShowsPickedVerseInBothVersions() {
        open(Screen.versecompare.route)
        // Before anything is picked, the compare screen already shows John 3:16 in the other
        // version's wording.
        rule.onNodeWithText("For God so loved the world, that he gave his one and only Son", substring = true).assertIsDisplayed()
        rule.onNodeWithText("John 3:16").performClick()
        rule.onNodeWithText("Psalms 23:1").performClick()
        // After Psalms 23:1 is picked, both versions' texts and the KJV label are shown together.
        rule.onNodeWithText("KJV").assertIsDisplayed()
        rule.onNodeWithText("Yahweh is my shepherd; I shall lack nothing.").assertIsDisplayed()
        rule.onNodeWithText("The LORD is my shepherd; I shall not want.").assertIsDisplayed()
    }
}
