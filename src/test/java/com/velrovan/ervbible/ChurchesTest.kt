/*
 * Robolectric tests cover the nearby-churches screen: the list, a card's address, the details
 * view, the web view link, the dial intents, distances and favourites. The church list is lazy, so
 * cards are scrolled into composition by name before they are clicked. Dialling is checked through
 * the next activity the shadowed activity started. Distances are checked before and after the
 * shadowed LocationManager is given a last known location. The favourite test closes the database
 * and recreates the activity, so the My Library tab must read the church back from storage.
 */
package com.velrovan.ervbible

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChurchesTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @After fun closeDatabase() = AppDatabase.close()

    private fun open(route: String) { rule.runOnUiThread { rule.activity.navController.navigate(route) }; rule.waitForIdle() }
    /**
     * Waiting after the click lets any navigation or state change it starts finish before the next
     * lookup.
     */
    private fun click(text: String) { rule.onNodeWithText(text).performClick(); rule.waitForIdle() }
    /**
     * The list is lazy, so a card far down is not composed until the scrollable node is scrolled
     * to the item holding that text.
     */
    private fun showCard(name: String) = rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(name))
    /**
     * Takes the next activity the screen started, asserts it is a dial intent and returns its data
     * as a string, such as "tel:" followed by the number, for comparison.
     */
    private fun dialled() = shadowOf(rule.activity).nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL, it.action); it.data.toString() }

    private fun openChurch(name: String) {
        // utils.selectedImagePosition is shared state outside the activity, so it is set to 0
        // before opening to give every caller the same starting value.
        utils.selectedImagePosition = 0
        open(Screen.nearbyChurch.route)
        showCard(name)
        click(name)
        click("More details")
    }

    @Test fun churchesScreenListsChurchesAndDescriptionShowsDetails() {
        open(Screen.nearbyChurch.route)
        rule.onNodeWithText("St. Mary's Church").assertExists()
        showCard("Trinity Chapel")
        // Clicking a card shows its address; opening More details then shows the description, the
        // opening hours and a distance line.
        click("Grace Community Church")
        rule.onNodeWithText("24 River Road, London").assertExists()
        click("More details")
        rule.onNodeWithText("A friendly church with Bible study groups during the week.").assertExists()
        rule.onNodeWithText("Sunday: 10:30 AM - 1:00 PM").assertExists()
        rule.onNodeWithText("km from your location", substring = true).assertExists()
    }

    @Test fun distancesAreMeasuredFromTheDevicesLastKnownLocation() {
        // No location known: measured from the fixed place (St. Mary's); Grace is 2.6 km from there, 6.2 km from Trinity Chapel.
        open(Screen.nearbyChurch.route)
        rule.onNodeWithText("2.6 km").assertExists()
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(rule.activity.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 51.4613; longitude = -0.1156 })
        // The screen is popped and opened again so it is composed anew and measures from the
        // location that was just set.
        rule.runOnUiThread { rule.activity.navController.popBackStack() }
        open(Screen.nearbyChurch.route)
        rule.onNodeWithText("6.2 km").assertExists()
        rule.onNodeWithText("2.6 km").assertDoesNotExist()
    }

    @Test fun urlOpensInTheWebView() {
        open(Screen.nearbyChurch.route)
        click("https://example.org/st-marys")
        rule.onNodeWithTag("churchWebView").assertExists()
        // Clicking the link both shows the view tagged churchWebView and stores that URL in
        // utils.homeChurchUrl.
        assertEquals("https://example.org/st-marys", utils.homeChurchUrl)
    }

    @Test fun phoneAndLandlineStartTheDialler() {
        openChurch("Trinity Chapel")
        click("Phone: +442070000003")
        assertEquals("tel:+442070000003", dialled())
        // The landline is shown as a bare number with no label, and it must still start the
        // dialler with its own tel: URI.
        click("02070000033")
        assertEquals("tel:02070000033", dialled())
    }

    @Test fun favouriteIsKeptAndOpensFromMyLibrary() {
        openChurch("St. Mary's Church")
        rule.onNodeWithContentDescription("Add favourite").performClick()
        // Closing the database before recreating the activity makes the favourite come from
        // storage.
        AppDatabase.close()
        rule.activityRule.scenario.recreate()
        // TabIndex=1 opens My Library on the tab that lists favourite churches.
        open(Screen.mylib.route + "?TabIndex=1")
        showCard("St. Mary's Church")
        click("St. Mary's Church")
        rule.onNodeWithText("A parish church in the heart of the city, open to all for prayer and worship.").assertExists()
        // A church opened from the library shows no distance line, unlike one opened from the
        // nearby list.
        rule.onNodeWithText("km from your location", substring = true).assertDoesNotExist()
    }
}
