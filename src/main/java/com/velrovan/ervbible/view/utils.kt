package com.velrovan.ervbible.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * App-wide state shared by the screens: where back and search-close lead, the theme and text
 * sizes (kept in SharedPreferences), and small helpers.
 */
class utils {
    /** The app's SharedPreferences. */
    object sharedHelper {
        private fun prefs(context: Context) = context.getSharedPreferences("ervbible", Context.MODE_PRIVATE)
        fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)
        fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)
        fun putString(context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()
        fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()
        fun clear(context: Context) = prefs(context).edit().clear().apply()
    }

    companion object {
        var readingplanScreenHandler: String = ""
        var screenBackCondition: String = ""
        var versereadscreenvalue: String = ""
        var screenHandling_variableForReadingPlans: String = ""
        var readingplan_search_screen_backHandler: String = ""
        var screenBackHandler: String = ""

        // The property setters take the plain JVM names, so these keep their own.
        @JvmName("storeReadingplanScreenHandler")
        fun setReadingplanScreenHandler(route: String) { readingplanScreenHandler = route }
        @JvmName("storeScreenBackCondition")
        fun setScreenBackCondition(route: String) { screenBackCondition = route }
        @JvmName("storeVersereadscreenvalue")
        fun setVersereadscreenvalue(route: String) { versereadscreenvalue = route }
        @JvmName("storeScreenHandling_variableForReadingPlans")
        fun setScreenHandling_variableForReadingPlans(route: String) { screenHandling_variableForReadingPlans = route }
        @JvmName("storeReadingplan_search_screen_backHandler")
        fun setReadingplan_search_screen_backHandler(route: String) { readingplan_search_screen_backHandler = route }
        @JvmName("storeScreenBackHandler")
        fun setScreenBackHandler(route: String) { screenBackHandler = route }

        const val DEFAULT_FONT_SIZE = 18
        var iconfortopbar: Int = 30
        var default_fontSize: Int = DEFAULT_FONT_SIZE
        var size12to17: Int = 15
        var rateus_content: Int = 16
        /** Theme number; 8 is the dark theme that the views draw in white. */
        var APPTHEME: Int = 1
        /** App type; 2 is the compact layout. */
        var APPTYPE: Int = 1

        const val booknum_key = "booknum"
        var selectedImagePosition: Int = 0
        var homeScreenList: List<Any> = emptyList()
        var homeChurchUrl: String = ""

        /** Reads the kept theme and font size; called when the app starts. */
        fun loadSettings(context: Context) {
            APPTHEME = sharedHelper.getInt(context, "APPTHEME").takeIf { it != 0 } ?: 1
            default_fontSize = sharedHelper.getInt(context, "default_fontSize").takeIf { it != 0 } ?: DEFAULT_FONT_SIZE
        }

        fun openDialPad(activity: Activity, number: String) {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }

        fun TabDevice(activity: Activity): Boolean = activity.resources.configuration.smallestScreenWidthDp >= 600
    }
}
