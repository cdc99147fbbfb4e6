/*
 * A click handler, usable as a () -> Unit, that opens the dial pad with the stored landline
 * number.
 */
package com.velrovan.ervbible.view.nearbychurch

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.utils

internal class ChruchAddressForFavLandlineClick(
    private val mainActivity: MainActivity,
    private val landline: String
): () -> Unit {
    override fun invoke() {
        utils.openDialPad(mainActivity, landline)
    }

}
