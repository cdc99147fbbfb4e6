/*
 * Robolectric tests cover reading plans: the home and category lists, starting a plan, marking
 * days done, progress after a restart, search and back navigation. Routes are checked through
 * navController; Back is pressed through the screen's own icon so each screen's back handling is
 * exercised. startPlan opens a plan from home, starts it, and marks its first days done. Restart
 * checks close the database before recreating the activity, so progress must be read from storage.
 */
package com.velrovan.ervbible

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ReadingPlansTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @After fun closeDatabase() = AppDatabase.close()

    private fun open(route: String) { rule.runOnUiThread { rule.activity.navController.navigate(route) }; rule.waitForIdle() }
    /**
     * Returns the node interaction, but only after waiting for idle so any navigation from the
     * click has finished.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performClick().also { rule.waitForIdle() }
    /**
     * Presses the screen's Back icon rather than popping navController, so the screen's own choice
     * of destination is what gets tested.
     */
    private fun back() = rule.onNodeWithContentDescription("Back").performClick().also { rule.waitForIdle() }
    private fun route() = rule.activity.navController.currentDestination?.route

    /** Opens a plan from home, starts it and marks its first days done. */
    private fun startPlan(title: String, days: Int) {
        open(Screen.readingplanshome.route)
        rule.onNodeWithText(title).performClick(); rule.waitForIdle()
        click("Start Plan")
        // Each round marks the first day still showing "Mark as done", then closes the completion
        // popup before the next round.
        repeat(days) { rule.onAllNodesWithText("Mark as done")[0].performClick(); rule.waitForIdle(); click("Close") }
    }

    @Test fun homeListsPlansAndLeadsToAllPlansAndACategory() {
        open(Screen.readingplanshome.route)
        rule.onNodeWithText("Beginnings").assertIsDisplayed()
        click("All Plans")
        assertEquals(Screen.overAllreadingPlans.route, route())
        rule.onNodeWithText("Good News").assertExists()
        back()
        click("New Testament")
        assertEquals(Screen.plansbycategory.route, route())
        rule.onNodeWithText("Good News").assertExists()
        rule.onNodeWithText("Beginnings").assertDoesNotExist()
        back()
        assertEquals(Screen.readingplanshome.route, route())
    }

    @Test fun markingDaysDoneShowsPopupAndCompletesThePlan() {
        startPlan("Good News", 0)
        rule.onNodeWithText("Day 1: Matthew 5:3-5").assertExists()
        rule.onAllNodesWithText("Mark as done")[0].performClick(); rule.waitForIdle()
        // The popup tagged readingplanOneDayCompleted is checked through its descendants in the
        // unmerged tree; onFirst tolerates several matches.
        rule.onAllNodes(hasAnyAncestor(hasTestTag("readingplanOneDayCompleted")), useUnmergedTree = true).onFirst().assertExists()
        rule.onNodeWithText("Day 1 completed!").assertExists()
        click("Close")
        open(Screen.activePlanScreen.route)
        rule.onNodeWithText("Good News").assertExists()
        rule.onNodeWithText("Good News").performClick(); rule.waitForIdle()
        // onNodeWithText requires exactly one match, so only one undone day of the plan remains
        // here; marking it completes the plan.
        rule.onNodeWithText("Mark as done").performClick(); rule.waitForIdle()
        click("Close")
        rule.onNodeWithText("Plan completed").assertExists()
        open(Screen.completedPlans.route)
        rule.onNodeWithText("Good News").assertExists()
        open(Screen.activePlanScreen.route)
        // Once completed, the plan moves to the completed list and the active list is empty.
        rule.onNodeWithText("No active plans").assertExists()
    }

    @Test fun activePlansShowProgressAfterRestart() {
        startPlan("Beginnings", 1)
        AppDatabase.close()
        rule.activityRule.scenario.recreate()
        open(Screen.activePlanScreen.route)
        rule.onNodeWithText("Beginnings").assertExists()
        // With one day done the plan shows 33%, as 1 of 3 days gives 33.3%.
        rule.onNodeWithText("33%").assertExists()
    }

    @Test fun searchFindsByTitleAndClosesToItsOpener() {
        open(Screen.readingplanshome.route)
        rule.onNodeWithContentDescription("Search").performClick(); rule.waitForIdle()
        assertEquals(Screen.readingplansearchScreen.route, route())
        rule.onNode(hasSetTextAction()).performTextInput("good")
        // The search screen's trigger has the same content description, Search, as the home icon
        // that opened it.
        rule.onNodeWithContentDescription("Search").performClick(); rule.waitForIdle()
        rule.onNodeWithText("Good News").assertExists()
        rule.onNodeWithText("Beginnings").assertDoesNotExist()
        // performTextReplacement replaces the earlier query instead of appending to it.
        rule.onNode(hasSetTextAction()).performTextReplacement("psalm")
        rule.onNodeWithContentDescription("Search").performClick(); rule.waitForIdle()
        rule.onNodeWithText("No plans found").assertExists()
        back()
        // Back from search returns to readingplanshome, the screen that opened it.
        assertEquals(Screen.readingplanshome.route, route())
    }

    @Test fun descriptionBackReturnsToTheListThatOpenedIt() {
        open(Screen.overAllreadingPlans.route)
        rule.onNodeWithText("Wisdom for Life").performClick(); rule.waitForIdle()
        assertEquals(Screen.readingplansdesc.route, route())
        back()
        assertEquals(Screen.overAllreadingPlans.route, route())
        open(Screen.completedPlans.route)
        // Opening completedPlans and pressing Back must return to overAllreadingPlans, where the
        // description screen's Back left the user.
        back()
        assertEquals(Screen.overAllreadingPlans.route, route())
    }
}
