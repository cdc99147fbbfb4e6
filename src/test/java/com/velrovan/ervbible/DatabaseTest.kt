/*
 * Robolectric tests cover two things: the app database's upgrade from an older schema, and the
 * popup image picker's behaviour with and without a network. The upgrade test writes a note,
 * closes the database, then edits the file with plain SQLiteDatabase so that the next getDatabase
 * must migrate it. The popup test recomposes imagechangeforAlert under changing
 * ConnectivityManager states. It polls, because Coil loads on its own threads, and checks which
 * images the view model records as loaded and what app id lands in shared preferences.
 */
package com.velrovan.ervbible

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.activity.compose.setContent
import com.velrovan.ervbible.Entity.roomEntity.calendar_notes
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.view.utils
import com.velrovan.ervbible.viewModel.BibleViewModel
import com.velrovan.ervbible.viewModel.popupimageEntity_viewmodel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun closeDatabase() = AppDatabase.close()

    @Test fun version9DatabaseIsUpgradedWithItsDataKept() {
        val context = rule.activity
        // The note is written under the current schema before the downgrade, so the later check
        // proves the upgrade keeps user data.
        AppDatabase.getDatabase(context).calendarDao().insert(calendar_notes(date = "2026-12-24", title = "Carols", description = ""))
        AppDatabase.close()
        // Flags 0 open the file read-write; dropping the commentary table and setting user_version
        // to 9 makes the next getDatabase see version 9 and run its upgrade path.
        SQLiteDatabase.openDatabase(context.getDatabasePath(AppDatabase.NAME).path, null, 0).use {
            it.execSQL("DROP TABLE commentrybibleEntity")
            it.version = 9
        }
        val db = AppDatabase.getDatabase(context)
        // The upgraded file gets the bundled commentary that Migration9To10's empty table lacks.
        assertEquals(1, db.bibleDao().commentary(43, 3, 16).size)
        assertEquals("Carols", db.calendarDao().notesOn("2026-12-24").single().title)
        // The book name lookup through BibleViewModel must still work on the upgraded file.
        assertEquals("John", ViewModelProvider(context).get(BibleViewModel::class.java).getBookname(43))
    }

    @Test fun popupWaitsOfflineThenFlagsTheImagesThatCoilShows() {
        val activity = rule.activity
        val network = shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The default active network info is saved before it is cleared, so it can be restored for
        // the online phase.
        val defaultNetwork = (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        val vm = ViewModelProvider(activity).get(popupimageEntity_viewmodel::class.java)
        network.setActiveNetworkInfo(null)
        rule.runOnUiThread { activity.setContent { imagechangeforAlert(Modifier, activity, vm) } }
        // Offline, the popup shows a single node with an empty content description and stores no
        // app id in shared preferences.
        rule.onAllNodes(hasContentDescription("")).assertCountEquals(1)
        assertNull(utils.sharedHelper.getString(activity, "POPUP_IMAGE_APPID"))

        network.setActiveNetworkInfo(defaultNetwork)
        rule.runOnUiThread { activity.setContent { imagechangeforAlert(Modifier, activity, vm) } }
        // Polls until the view model reports at least one loaded image, then checks that the app
        // id has been saved.
        awaitCoil { vm.getNonLoadedANDLoadedImage(true).isNotEmpty() }
        assertEquals("ervbible", utils.sharedHelper.getString(activity, "POPUP_IMAGE_APPID"))
        val loaded = vm.getNonLoadedANDLoadedImage(true)

        // Offline, the pick comes from the loaded images only, so no other image gets flagged.
        network.setActiveNetworkInfo(null)
        rule.runOnUiThread { activity.setContent { imagechangeforAlert(Modifier, activity, vm) } }
        // With a condition that never holds, awaitCoil runs all ten rounds, giving any stray load
        // time to happen before the loaded set is compared with the earlier one.
        awaitCoil { false }
        assertEquals(loaded, vm.getNonLoadedANDLoadedImage(true))
    }

    /** Coil loads on its own threads: let them and the main clock run until done (at most ~5 s). */
    private fun awaitCoil(done: () -> Boolean) = repeat(10) {
        // Only rounds where done returns false advance the compose clock 500 ms, sleep 200 ms of
        // real time and wait for idle; once done holds, the remaining rounds only call it again.
        if (!done()) { rule.mainClock.advanceTimeBy(500); Thread.sleep(200); rule.waitForIdle() }
    }
}
