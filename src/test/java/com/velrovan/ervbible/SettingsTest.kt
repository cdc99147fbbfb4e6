/*
 * Drives the settings, notification, rating, feedback, login, purchase and product screens of
 * MainActivity under Robolectric, moving between them by navigating the activity's navController
 * directly by route. Each test acts through on-screen text and content descriptions. It then
 * checks what is shown, the intent the activity started, the alarm it scheduled or the rows the
 * app wrote to AppDatabase. The helpers wait for the UI to go idle after each action, so checks
 * see the settled screen. Tests that check persistence close the database and recreate the
 * activity between writing and reading.
 */
package com.velrovan.ervbible

import android.app.AlarmManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.velrovan.ervbible.Entity.roomEntity.notification_history
import com.velrovan.ervbible.Entity.roomEntity.product_favourite
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.stubs.BillingStandIn
import com.velrovan.ervbible.view.splashscreens.FIRST_RUN_DONE
import com.velrovan.ervbible.view.utils
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Launches MainActivity before each test and provides the Compose finders and clicks used by
     * every helper below.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * JUnit runs this after every test, whether it passed or failed, so the next test never starts
     * with this test's database still open.
     */
    @After fun closeDatabase() = AppDatabase.close()

    /**
     * Navigation has to run on the UI thread; waiting for idle afterwards lets the new destination
     * compose before anything looks for its nodes.
     */
    private fun open(route: String) { rule.runOnUiThread { rule.activity.navController.navigate(route) }; rule.waitForIdle() }
    private fun click(text: String) { rule.onNodeWithText(text).performClick(); rule.waitForIdle() }
    private fun back() { rule.onNodeWithContentDescription("Back").performClick(); rule.waitForIdle() }
    private fun type(field: String, text: String) = rule.onNodeWithText(field).performTextInput(text)
    private fun shown(text: String) = rule.onNodeWithText(text).assertExists()
    /**
     * Robolectric hands out started intents one at a time and removes each one it returns, so each
     * call yields the next unchecked intent, or null when nothing new was started.
     */
    private fun started(): Intent? = shadowOf(rule.activity).nextStartedActivity
    private fun alarms() = shadowOf(rule.activity.getSystemService(AlarmManager::class.java))
    /**
     * Closes the database, then recreates the activity, so checks made afterwards see only what
     * survived into the new activity instance.
     */
    private fun restart() { AppDatabase.close(); rule.activityRule.scenario.recreate(); rule.waitForIdle() }
    /**
     * Searches the view tree depth first from the window's decor view and returns the first
     * WebView found, or null when there is none; a view that is neither a WebView nor a ViewGroup
     * ends its branch.
     */
    private fun webView(v: View = rule.activity.window.decorView): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test fun themeColourAndFontSizeAreKeptAfterRestart() {
        open(Screen.newSettingScreen.route)
        click("Theme Colour"); click("Green"); back()
        click("Font Size"); click("A+"); click("A+")
        // Overwrites the in-memory theme and font size just before the restart, so the later
        // checks can only pass if both values are read back from storage.
        utils.APPTHEME = 1; utils.default_fontSize = 1
        restart()
        // Choosing Green is expected to come back as theme value 2.
        assertEquals(2, utils.APPTHEME)
        open(Screen.fontDecoration.route)
        // Two presses of A+ are expected to leave the font size label reading 20 after the
        // restart.
        shown("Font size 20")
    }

    @Test fun resetRestoresTheDefaults() {
        open(Screen.themeColor.route); click("Dark")
        // Adds a favourite straight into the database, so the reset can be seen to clear stored
        // data as well as preferences.
        AppDatabase.getDatabase(rule.activity).settingsDao().addFavourite(product_favourite(1))
        open(Screen.newSettingScreen.route); click("Reset"); click("Restore Defaults")
        shown("Settings restored to defaults")
        // The in-memory theme and the stored APPTHEME key are checked separately: after the reset
        // the first reads 1 while the stored key reads 0.
        assertEquals(1, utils.APPTHEME)
        assertEquals(0, utils.sharedHelper.getInt(rule.activity, "APPTHEME"))
        // The first-run flag is expected to stay set through the reset.
        assertEquals(1, utils.sharedHelper.getInt(rule.activity, FIRST_RUN_DONE))
        assertTrue(AppDatabase.getDatabase(rule.activity).settingsDao().productFavourites().isEmpty())
    }

    @Test fun dailyReminderOpensNotificationHistoryAndIsKept() {
        open(Screen.newSettingScreen.route); click("Notifications"); click("Daily reminder")
        // Unwraps the reminder alarm's PendingIntent to the intent it will deliver, which must
        // carry the notification history route under OPEN_ROUTE.
        val reminder = shadowOf(alarms().nextScheduledAlarm!!.operation).savedIntent
        assertEquals(Screen.notificationHistory.route, reminder.getStringExtra(MainActivity.OPEN_ROUTE))
        restart(); open(Screen.notificationSetting.route)
        // After the restart the reminder switch must still be on, showing the choice was stored.
        rule.onNode(isToggleable()).assertIsOn()
        click("Daily reminder")
        // Turning the reminder off must leave no alarm scheduled.
        assertNull(alarms().nextScheduledAlarm)
    }

    @Test fun firedDailyReminderIsKeptInTheHistory() {
        open(Screen.notificationSetting.route); click("Daily reminder")
        val reminder = shadowOf(alarms().nextScheduledAlarm!!.operation).savedIntent
        // Delivers the alarm's intent to the running activity as a new intent, the way a tapped
        // reminder would arrive.
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, reminder) }
        rule.waitForIdle()
        assertEquals(Screen.notificationHistory.route, rule.activity.navController.currentDestination?.route)
        shown("Daily reminder")
        // single() fails unless exactly one history row exists, so the fired reminder must be
        // recorded exactly once.
        assertEquals("Daily reminder", AppDatabase.getDatabase(rule.activity).notificationHistoryDao().all().single().title)
    }

    @Test fun rateUsWantsStarsThenOpensTheStore() {
        open(Screen.newSettingScreen.route); click("Rate Us"); click("Submit")
        shown("Please choose a rating first")
        // Submitting without a rating must show the prompt and start nothing.
        assertNull(started())
        rule.onNodeWithContentDescription("4 stars").performClick(); click("Submit")
        // With four stars chosen, Submit opens the store details page for the app's own package.
        assertEquals("market://details?id=com.velrovan.ervbible", started()!!.dataString)
    }

    @Test fun privacyAndTermsMenuShowsTheBundledPages() {
        open(Screen.settingPrivacyTerms.route)
        // Each menu label is paired with the bundled asset page it must load; back returns to the
        // menu before the next label is tried.
        listOf("Privacy Policy" to "privacy", "Terms and Conditions" to "terms", "About Us" to "about").forEach { (label, page) ->
            click(label)
            assertEquals("file:///android_asset/$page.html", shadowOf(webView()).lastLoadedUrl)
            back()
        }
    }

    @Test fun feedbackRefusesAnEmptyMessageAndMailsNamingTheScreen() {
        // The screenName route argument is carried into the mail subject: "home" gives "Feedback
        // from home".
        open(Screen.feedback.route + "?screenName=home")
        click("Send")
        shown("Please write your message first")
        assertNull(started())
        type("Your message", "Great app"); click("Send")
        val mail = started()!!
        // The mail intent carries only the mail scheme in its data, with no recipient.
        assertEquals("mailto:", mail.dataString)
        assertEquals("Feedback from home", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun talkToSupportMailsNamingTheScreen() {
        // Follows the same flow as feedback but reads the screen from the screentype argument, so
        // "readingplan" ends up in the subject.
        open(Screen.talktosupport.route + "?screentype=readingplan")
        type("Your message", "Help"); click("Send")
        assertEquals("Support request from readingplan", started()!!.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test fun notificationHistoryListsFiredReminders() {
        open(Screen.notificationSetting.route); click("Notification History")
        shown("No reminders have fired yet")
        // Inserts a history row directly; leaving and reopening the screen then shows it, so the
        // list is expected to be read again on entry.
        AppDatabase.getDatabase(rule.activity).notificationHistoryDao().insert(notification_history(title = "Morning prayer", time = 0))
        back(); click("Notification History")
        shown("Morning prayer")
    }

    @Test fun loginSignsInThroughTheStandIn() {
        open(Screen.login.route)
        click("Sign In")
        // Signing in with both fields empty must be refused with a message.
        shown("Enter your name and a valid e-mail")
        type("Name", "Ruth"); type("E-mail", "ruth@example.com"); click("Sign In")
        // A name and an address containing @ are accepted, and the name is shown back.
        shown("Signed in as Ruth")
    }

    @Test fun subscriptionAndDonationStayUnpaid() {
        open(Screen.subscription.route); click("Subscribe Monthly")
        shown("Payment not completed: purchases are unavailable")
        open(Screen.fundDonation.route); click("Donate $5")
        shown("Payment not completed: purchases are unavailable")
        // BillingStandIn.purchase always answers false, so neither purchase may mark the app as
        // paid, and the subscription screen keeps its free-version text.
        assertFalse(BillingStandIn.isPaid())
        open(Screen.subscription.route)
        shown("Free version: subscribe to remove ads")
    }

    @Test fun otherAppsOpenTheirStorePage() {
        open(Screen.appActivity.route)
        shown("Daily Prayers")
        click("Bible Quiz")
        // Tapping another app opens that app's store page by its package id.
        assertEquals("market://details?id=com.velrovan.biblequiz", started()!!.dataString)
    }

    @Test fun productBuyNowAndFavourite() {
        open(Screen.productHome.route)
        shown("Leather Study Bible"); click("Prayer Journal")
        click("Buy Now")
        // Buy Now opens the product's web store page.
        assertEquals("https://example.com/store/prayer-journal", started()!!.dataString)
        rule.onNodeWithContentDescription("Add favourite").performClick()
        open(Screen.productFavourite.route)
        // Only the product marked as favourite is listed.
        rule.onNodeWithText("Leather Study Bible").assertDoesNotExist()
        click("Prayer Journal")
        // A product opened from the favourites list already shows as favourited, and its Buy Now
        // still works.
        rule.onNodeWithContentDescription("Remove favourite").assertExists()
        click("Buy Now")
        assertEquals("https://example.com/store/prayer-journal", started()!!.dataString)
    }
}
