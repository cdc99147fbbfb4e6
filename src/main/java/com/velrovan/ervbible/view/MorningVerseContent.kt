/*
 * Draws the morning passage for one entry of dailyversedatas when its morning flag equals 1. The
 * passage is fetched with chapter and verse numbers lowered by one. Only when both returned
 * strings are non-empty is the caller's shareVerseDetails box replaced and PartOfDay drawn.
 * dateFormat is compared with a resource string to pick which button wrapper PartOfDay gets. The
 * stored modifier is used only by the wrapper outside the today case.
 */
package com.velrovan.ervbible.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.R
import kotlin.jvm.internal.Ref

class MorningVerseContent (
    private val index: Int,
    private val dateFormat: String,
    private val mainActivity: MainActivity,
    private val shareVerseDetails: Ref.ObjectRef<String>,
    private val isDark: Boolean,
    private val isTab: Boolean,
    private val buttonCollections: @Composable (Modifier, String) -> Unit,
    private val modifier: Modifier
) {


    @Composable
    operator fun invoke() {
        // Any value other than 1 for the flag draws nothing and leaves shareVerseDetails
        // unchanged.
        if (dailyversedatas[index].mrg_verse_enable == 1) {

            // For example, stored chapter 1, verses 1 to 3 reach partOfDay_Verse as 0, 0 and 2.
            val (morning_mareso, morning_verse ) = partOfDay_Verse(
                dailyversedatas[index].moringVerseAndBookName,
                dailyversedatas[index].chapter_number_mrg -1,
                dailyversedatas[index].start_verse_number_mrg - 1,
                dailyversedatas[index].end_verse_number_mrg - 1
            )

            // The resource string is resolved on each call, so the match follows the text for the
            // current configuration.
            if (dateFormat ==  mainActivity.resources.getString(R.string.daily_verse_today_Captial)) {

                if (morning_mareso.length > 0 && morning_verse.length > 0 ) {
                    // The old share text is passed in and the result replaces it in the shared
                    // box, so the outcome depends on which content classes ran earlier on the same
                    // box.
                    shareVerseDetails.element = compainThreeDayPart(
                        shareVerseDetails.element,
                        mainActivity.resources.getString(R.string.morning_verse),
                        morning_mareso,
                        morning_verse
                    )

                    PartOfDay(
                        morning_mareso,
                        morning_verse,
                        isDark,
                        mainActivity.resources.getString(R.string.morning_verse),
                        false,
                        {
                            MorningButtonsContent(buttonCollections)(it)
                        },
                        isTab
                    )

                }

            }
            else {
             if (morning_mareso.length > 0 && morning_verse.length > 0 ) {

                 shareVerseDetails.element = compainThreeDayPart(
                     shareVerseDetails.element,
                     mainActivity.resources.getString(R.string.morning_verse),
                     morning_mareso,
                     morning_verse
                 )

                 PartOfDay(
                     morning_mareso,
                     morning_verse,
                     isDark,
                     mainActivity.resources.getString(R.string.morning_verse),
                     false, {
                                MorningModifierButtonsContent(
                                    buttonCollections,
                                    modifier
                                )(it)
                     }, isTab
                 )
                }
            }
        }
    }
}
