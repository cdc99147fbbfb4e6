/*
 * A settings page for the premium subscription. When paid, it shows a single line. Otherwise two
 * buttons request the monthly or yearly product, and the text from purchaseAnswer appears below
 * them.
 */
package com.velrovan.ervbible.view.subscription

import com.velrovan.ervbible.view.commonComponent.ThemedText
import androidx.compose.runtime.*
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.stubs.BillingStandIn
import com.velrovan.ervbible.view.purchaseAnswer
import com.velrovan.ervbible.view.settingsButton
import com.velrovan.ervbible.view.settingsPage

/** Premium subscription through the billing stand-in of stubs/, which answers unpaid. */
@Composable
fun subscription(mainActivity: MainActivity) = settingsPage("Subscription", mainActivity.navController) {
    var answer by remember { mutableStateOf("") }
    // The answer state is created before this early return, so remember is called on every
    // composition whether or not the paid branch is taken.
    if (BillingStandIn.isPaid()) return@settingsPage ThemedText("Premium is active")
    ThemedText("Free version: subscribe to remove ads")
    settingsButton("Subscribe Monthly") { answer = purchaseAnswer("premium_monthly") }
    settingsButton("Subscribe Yearly") { answer = purchaseAnswer("premium_yearly") }
    // The answer starts empty, so nothing shows here until a button is tapped.
    ThemedText(answer)
}
