/*
 * Robolectric tests cover quote images, verse images, the image editors and videos. They navigate
 * by route and check both screen text and side effects. Those side effects are PNG files in the
 * app's external Pictures directory, toasts, the bytes handed to WallpaperManager through
 * WallpaperShadow, and the VideoView found in the view tree. Favourite tests close the database
 * and recreate the activity before opening the favourites routes, so the favourites must come from
 * storage.
 */
package com.velrovan.ervbible

import android.app.WallpaperManager
import android.graphics.Rect
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import java.io.InputStream
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Robolectric's own wallpaper shadow needs an API 36 class that SDK 35 lacks; this one records the image set. */
@Implements(WallpaperManager::class)
class WallpaperShadow {
    /**
     * Robolectric calls this in place of the real method only in tests whose Config lists the
     * shadow; it reads the whole stream into wallpaper and returns 1 without touching any system
     * wallpaper.
     */
    @Implementation
    fun setStream(data: InputStream, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int { wallpaper = data.readBytes(); return 1 }
    /**
     * Lives on the companion, so it keeps the last bytes set until it is overwritten.
     */
    companion object { var wallpaper: ByteArray? = null }
}

@RunWith(RobolectricTestRunner::class)
class ImagesTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @After fun closeDatabase() = AppDatabase.close()

    private fun open(route: String) { rule.runOnUiThread { rule.activity.navController.navigate(route) }; rule.waitForIdle() }
    private fun click(text: String) { rule.onNodeWithText(text).performClick(); rule.waitForIdle() }
    private fun clickIcon(description: String) { rule.onNodeWithContentDescription(description).performClick(); rule.waitForIdle() }
    private fun shown(text: String) = rule.onNodeWithText(text, substring = true).assertExists()
    private fun restart() { AppDatabase.close(); rule.activityRule.scenario.recreate(); rule.waitForIdle() }
    /**
     * Lists the .png files in the app's external Pictures directory; orEmpty turns a null
     * listFiles result into an empty list.
     */
    private fun pictures() = rule.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles().orEmpty().filter { it.name.endsWith(".png") }
    private fun openImage(category: String, image: String) { open(Screen.quotes.route); click(category); click(image) }
    /**
     * Searches the view tree depth first and returns the first VideoView found, or null when there
     * is none.
     */
    private fun videoView(v: View): VideoView? = v as? VideoView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { videoView(g.getChildAt(it)) } }

    @Test fun categoryImagesOpenSingleImageAndPage() {
        openImage("Love & Hope", "God is love")
        // substringBefore('?') drops the argument part of the route so only the screen name is
        // compared.
        assertEquals("singleimage", rule.activity.navController.currentDestination?.route?.substringBefore('?'))
        click("Next")
        shown("Hope/joy 100%")
        click("Previous")
        shown("God is love")
    }

    @Config(shadows = [WallpaperShadow::class])
    @Test fun favouriteImageKeptAndSetAsWallpaper() {
        openImage("Faith", "Trust in the Lord")
        clickIcon("Favourite")
        restart()
        open(Screen.fav.route + "?index=0")
        shown("Trust in the Lord")
        open(Screen.wallapaperfav.route + "?index=0")
        shown("Trust in the Lord")
        click("Set as wallpaper")
        // The bytes handed to WallpaperManager must equal the bundled asset, so the original image
        // is set, not a rendered copy.
        assertArrayEquals(rule.activity.assets.open("images/faith2.png").readBytes(), WallpaperShadow.wallpaper)
    }

    @Test fun verseImageFromBothRoutes() {
        // indextext is percent-encoded because it travels as a query argument of the route.
        open(Screen.quotesImage.route + "?indextext=For%20God%20so%20loved%20the%20world%2C%20that%20he%20gave%20his%20only%20begotten%20Son%2C%20that%20whosoever%20believeth%20in%20him%20should%20not%20perish%2C%20but%20have%20everlasting%20life.&booknum=43&chapternum=3")
        shown("John 3:16")
        click("Next verse")
        // Next verse moves from quotesImage to the quotesImageCategory route, which shows the
        // following verse and its reference.
        assertEquals("quotesImageCategory", rule.activity.navController.currentDestination?.route?.substringBefore('?'))
        shown("condemn the world")
        shown("John 3:17")
    }

    @Test fun dailyVerseImageShowsTheRangesFirstReferenceAndMovesOn() {
        open(Screen.daily_verse.route)
        // The first Image button belongs to the morning part; its image shows the text of the
        // range's following verse under the range's first reference.
        rule.onAllNodesWithText("Image")[0].performClick(); rule.waitForIdle()
        shown("condemn the world")
        shown("John 3:16")
        click("Next verse")
        shown("John 3:17")
    }

    @Test fun imageEditorSavesPngAndRefusesEmptyText() {
        open(Screen.quotesImageCategory.route + "?index=16&booknum=43&chapternum=3")
        clickIcon("Edit")
        // Cleared text must be refused with a toast and leave the Pictures directory without any
        // PNG.
        rule.onNode(hasSetTextAction()).performTextClearance()
        click("Save")
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast())
        assertTrue(pictures().isEmpty())
        rule.onNode(hasSetTextAction()).performTextInput("Be still")
        click("Save")
        // After valid text, one save writes exactly one PNG.
        assertEquals(1, pictures().size)
    }

    @Test fun textQuotesEditorSavesPng() {
        openImage("Faith", "Walk by faith")
        clickIcon("Write on image")
        rule.onNode(hasSetTextAction()).performTextInput("Grace")
        click("Save")
        assertEquals(1, pictures().size)
    }

    @Test fun videoCategoryOpensPlayer() {
        open(Screen.videocategory.route)
        click("Sermons")
        click("Sermon on the Mount")
        shown("Sermons")
        // The shadow exposes the path given to the VideoView and its state; START means start was
        // called on it.
        val player = shadowOf(videoView(rule.activity.window.decorView)!!)
        assertTrue(player.videoPath.endsWith("video.mp4"))
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, player.currentVideoState)
    }

    @Test fun favouriteVideoKeptAfterRestart() {
        open(Screen.videocategory.route)
        click("Worship")
        click("Evening Hymn")
        clickIcon("Favourite")
        restart()
        open(Screen.videofav.route)
        click("Evening Hymn")
        shown("Worship")
    }
}
