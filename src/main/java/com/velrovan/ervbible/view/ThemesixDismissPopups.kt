/*
 * Hides the daily verse popup and verse-of-the-day sheet, shows the share images sheet, and clears
 * the share-sheet banner ad reference.
 */
package com.velrovan.ervbible.view

import com.velrovan.ervbible.view.home.sharebottomimages

object ThemesixDismissPopups : () -> Unit {
    override fun invoke() {
        opendailyversepopup.value = false
        verseofthedaybottomsheet.value = false
        sharebottomimages.value = true
        AdView_CollapsibleBannerAds_ShareBottomSheet = null
    }
}
