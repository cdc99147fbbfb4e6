// Stands in for the store's billing library (subscriptions and donations): it answers unpaid, so
// nothing is unlocked. Only a test's own call to setPaidForTest may make it answer paid.
package com.velrovan.ervbible.stubs

object BillingStandIn {
    private var paid = false

    fun isPaid(): Boolean = paid

    /** Never called by the app. */
    fun setPaidForTest(value: Boolean) { paid = value }

    /** Buying is unavailable here: the answer is always "not paid" (false). */
    fun purchase(productId: String): Boolean = false
}
