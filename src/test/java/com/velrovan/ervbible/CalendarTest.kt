/*
 * Robolectric tests drive MainActivity's Compose screens for calendar notes and alarms. Each test
 * navigates by route on the UI thread and acts through text and content-description matchers. It
 * then checks the outcome in the Room database reached through AppDatabase, and in the shadowed
 * AlarmManager. Tests that check persistence close the database before recreating the activity, so
 * the next getDatabase call reads what was stored. closeDatabase runs AppDatabase.close after
 * every test.
 */
package com.velrovan.ervbible

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.platform.app.InstrumentationRegistry
import com.velrovan.ervbible.Entity.roomEntity.alarms
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.AlarmScreens.mutiSelectAndDeleteAlarm
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    /**
     * Launches MainActivity before each test; helpers reach the current activity, its
     * navController and its system services through rule.activity.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @After fun closeDatabase() = AppDatabase.close()

    /**
     * navigate must run on the main thread, and waitForIdle lets composition settle before the
     * caller looks up nodes on the new screen.
     */
    private fun open(route: String) { rule.runOnUiThread { rule.activity.navController.navigate(route) }; rule.waitForIdle() }
    private fun db() = AppDatabase.getDatabase(rule.activity)
    private fun alarmManager() = shadowOf(rule.activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private fun click(text: String) = rule.onNodeWithText(text).performClick()
    /**
     * Only the first node with a set-text action receives the text, so on a form with several
     * fields this fills whichever comes first in semantics order.
     */
    private fun type(text: String) = rule.onAllNodes(hasSetTextAction())[0].performTextInput(text)

    /**
     * Selects the day number in the calendar grid, then opens the editor and saves, leaving the
     * calendar open with that day selected.
     */
    private fun addNote(day: String, title: String) {
        open(Screen.CalendarScreen.route)
        click(day); click("Add note"); type(title); click("Save Changes")
    }

    @Test fun noteOnDateShowsAfterRestart() {
        addNote("15", "Pray for family")
        // Closing the database before recreating the activity means the note must come back from
        // storage, not from an instance kept in memory.
        AppDatabase.close(); rule.activityRule.scenario.recreate()
        open(Screen.CalendarScreen.route)
        // The header is matched as the English month name and four-digit year of the current
        // clock, so after a restart the calendar must open on the current month.
        rule.onNodeWithText(SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)).assertIsDisplayed()
        click("15")
        rule.onNodeWithText("Pray for family").assertIsDisplayed()
    }

    @Test fun emptyTitleIsRefused() {
        open(Screen.CalendarScreen.route)
        // No day is clicked, so saving is attempted on the calendar's default selection; it must
        // be refused before any row reaches calendarDao.
        click("Add note"); click("Save Changes")
        rule.onNodeWithText("Please type a title").assertIsDisplayed()
        assertTrue(db().calendarDao().allNotes().isEmpty())
    }

    @Test fun deleteRemovesNote() {
        addNote("10", "Fast")
        click("Delete")
        // Once the confirm dialog opens, two nodes read "Delete": the screen's button and the
        // dialog's. Requiring a dialog ancestor picks the confirming one.
        rule.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Fast").assertDoesNotExist()
        assertTrue(db().calendarDao().allNotes().isEmpty())
    }

    @Test fun festivalsOfTheBundledList() {
        open(Screen.CalendarScreen.route)
        rule.onNodeWithContentDescription("Festivals").performClick()
        rule.onNodeWithText("Christmas").assertIsDisplayed()
        rule.onNodeWithText("Epiphany").assertIsDisplayed()
    }

    private fun addAlarm(title: String) {
        open(Screen.alarmHome.route)
        rule.onNodeWithContentDescription("Add alarm").performClick()
        type(title); click("Save")
    }

    @Test fun alarmAddedEditedAndScheduled() {
        open(Screen.alarmHome.route)
        rule.onNodeWithContentDescription("Add alarm").performClick()
        // The time field is found as a clickable node whose text contains a colon; clicking it
        // opens a platform TimePickerDialog, which Robolectric records as the latest dialog and
        // which the next line sets to 7:30 and confirms.
        rule.onNode(hasText(":", substring = true) and hasClickAction()).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        type("Morning prayer"); click("Save")
        rule.onNodeWithText("07:30").assertIsDisplayed()
        // peekNextScheduledAlarm gives the earliest pending alarm; its trigger time is turned into
        // local calendar fields so only hour and minute are compared, whichever day it falls on.
        val at = Calendar.getInstance().apply { timeInMillis = alarmManager().peekNextScheduledAlarm()!!.triggerAtTime }
        assertEquals(listOf(7, 30), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        click("Morning prayer")
        // The edit form holds a single toggleable node, the enable switch; turning it off and
        // saving must both show it off and leave no alarm scheduled.
        rule.onNode(isToggleable()).performClick()
        click("Save")
        rule.onNode(isToggleable()).assertIsOff()
        assertNull(alarmManager().peekNextScheduledAlarm())
    }

    @Test fun multiSelectDeletesAndClears() {
        // Seeds two disabled alarms straight through the DAO, so the list has rows without using
        // the add form and no AlarmManager entry is made.
        listOf("Psalm", "Proverb").forEach { db().alarmDao().insert(alarms(hour = 6, minute = 0, title = it, enabled = false)) }
        open(Screen.alarmHome.route)
        rule.onNodeWithContentDescription("Select").performClick()
        click("Psalm"); click("Proverb")
        rule.onNodeWithText("2 selected").assertIsDisplayed()
        rule.onNodeWithContentDescription("Clear selection").performClick()
        // mutiSelectAndDeleteAlarm is read directly, so clearing the selection in the UI must also
        // empty this shared collection.
        assertTrue(mutiSelectAndDeleteAlarm.isEmpty())
        rule.onNodeWithContentDescription("Select").performClick()
        click("Psalm")
        rule.onNodeWithContentDescription("Delete alarms").performClick()
        rule.onNodeWithText("Psalm").assertDoesNotExist()
        assertEquals(listOf("Proverb"), db().alarmDao().all().map { it.title })
    }

    @Test fun firedAlarmShowsTriggerScreen() {
        addAlarm("Evening prayer")
        // The PendingIntent scheduled for the new alarm is read back through its shadow, and its
        // saved intent is replayed as if the alarm had fired.
        val intent = shadowOf(alarmManager().peekNextScheduledAlarm()!!.operation).savedIntent
        // The extras are copied into activity.intent as well as delivered through onNewIntent, so
        // code reading either source sees the same alarm data.
        rule.runOnUiThread { rule.activity.intent.putExtras(intent); InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, intent) }
        rule.waitForIdle()
        assertEquals(Screen.alarmTrigger.route, rule.activity.navController.currentDestination?.route)
        rule.onNodeWithText("Evening prayer").assertIsDisplayed()
        // Firing must also write exactly one notification history row carrying the alarm's title.
        assertEquals(listOf("Evening prayer"), db().notificationHistoryDao().all().map { it.title })
    }
}
