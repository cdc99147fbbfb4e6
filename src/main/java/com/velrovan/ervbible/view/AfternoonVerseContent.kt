/*
 * Draws the afternoon passage for one entry of dailyversedatas and writes a new value into the
 * caller's share text. The chapter and verse numbers are passed one lower. dateFormat then picks
 * which button adapter goes to PartOfDay: Day2ButtonsFirst or Day2ButtonsSecond.
 */
package com.velrovan.ervbible.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.R
import kotlin.jvm.internal.Ref

/**
 * index must be a valid position in dailyversedatas, since every invocation reads that entry
 * directly.
 */
class AfternoonVerseContent (
    private val index: Int,
    private val dateFormat: String,
    private val mainActivity: MainActivity,
    private val shareVerseDetails: Ref.ObjectRef<String>,
    private val isDark: Boolean,
    private val isTab: Boolean,
    private val buttonCollections: @Composable (Modifier, String) -> Unit,
) {


    @Composable
    operator fun invoke(){
        // Any flag value other than 1 draws nothing and leaves shareVerseDetails as it was.
        if (dailyversedatas[index].aft_verse_enable == 1) {

            // Each number arrives one lower: chapter 3, verses 5 to 8 reach partOfDay_Verse as 2,
            // 4 and 7.
            val (afternoon_mareso, afternoon_verse) = partOfDay_Verse(
                dailyversedatas[index].afterNoonVerseAndBookName,
                dailyversedatas[index].chapter_number_aft -1,
                dailyversedatas[index].start_verse_number_aft - 1,
                dailyversedatas[index].end_verse_number_aft - 1
            )



            if (dateFormat ==  mainActivity.resources.getString(R.string.daily_verse_today_Captial)) {

                // In the today branch the share text is replaced before the emptiness check, so it
                // changes even when no passage is drawn.
                shareVerseDetails.element = compainThreeDayPart(
                    shareVerseDetails.element,
                    mainActivity.resources.getString(R.string.afternoon_verse),
                    afternoon_mareso,
                    afternoon_verse
                )

                if (afternoon_mareso.length > 0 && afternoon_verse.length > 0) {
                    PartOfDay(
                        afternoon_mareso,
                        afternoon_verse,
                        isDark,
                        mainActivity.resources.getString(R.string.afternoon_verse),
                        false,
                        { Day2ButtonsFirst(buttonCollections)(it) },
                        isTab
                    )
                }

            } else {
                // Outside the today case, both strings must be non-empty before the share text or
                // the view is touched.
                if (afternoon_mareso.length != 0 && afternoon_verse.length != 0) {

                    shareVerseDetails.element = compainThreeDayPart(
                        shareVerseDetails.element,
                        mainActivity.resources.getString(R.string.afternoon_verse),
                        afternoon_mareso,
                        afternoon_verse
                    )

                    PartOfDay(
                        afternoon_mareso,
                        afternoon_verse,
                        isDark,
                        mainActivity.resources.getString(R.string.afternoon_verse),
                        false,
                        { Day2ButtonsSecond(buttonCollections)(it) },
                        isTab
                    )

                }

            }
        }
    }
}
