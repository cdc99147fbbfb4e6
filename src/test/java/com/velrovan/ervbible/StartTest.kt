/*
 * Checks MainActivity's start-up path and its navigation graph under Robolectric. The tests cover
 * the splash handing over to home, back handling on the home screen, and whether every route in
 * the graph can be opened. Routes are compared without their query part, since some carry optional
 * arguments.
 */
package com.velrovan.ervbible

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.splashscreens.FIRST_RUN_DONE
import com.velrovan.ervbible.view.utils
import org.junit.After
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun closeDatabase() = AppDatabase.close()

    /**
     * Returns the current destination's route, or null when no destination is set.
     */
    private fun route() = rule.activity.navController.currentDestination?.route

    @Test fun splashHandsOverToHomeWhereBackClosesTheApp() {
        utils.sharedHelper.putInt(rule.activity, FIRST_RUN_DONE, 1)
        assertEquals(Screen.splash.route, route())
        // Advancing the Compose clock by 2000 ms is expected to end the splash delay; with the
        // first-run flag set, home follows.
        rule.mainClock.advanceTimeBy(2000); rule.waitForIdle()
        assertEquals(Screen.themesixhomeScreen.route, route())
        // With the verse of the day's sheet open, back closes the sheet first.
        rule.onNodeWithText("Verse of the Day").performClick(); rule.waitForIdle()
        // The first back press only closes the open sheet, so the activity keeps running; the
        // second press finishes it.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Close").assertDoesNotExist()
        assertFalse(rule.activity.isFinishing)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(rule.activity.isFinishing)
    }

    @Test fun everyDestinationOfTheGraphOpens() {
        val routes = rule.activity.navController.graph.map { it.route!!.substringBefore('?') }
        // Pins the number of destinations, so adding or removing one makes this test fail.
        assertEquals(71, routes.size)
        // singleimage needs its image list (ImagesTest opens it from a category).
        for (route in routes - Screen.singleimage.route) {
            rule.runOnUiThread { rule.activity.navController.navigate(route) }
            rule.waitForIdle()
            assertEquals(route, route()?.substringBefore('?'))
        }
    }
}
