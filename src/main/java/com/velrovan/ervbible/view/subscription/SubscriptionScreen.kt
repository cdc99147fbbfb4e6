package com.velrovan.ervbible.view.subscription

import androidx.compose.runtime.*
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.stubs.BillingStandIn
import com.velrovan.ervbible.view.purchaseAnswer
import com.velrovan.ervbible.view.settingsButton
import com.velrovan.ervbible.view.settingsPage
import com.velrovan.ervbible.view.settingsText

/** Premium subscription through the billing stand-in of stubs/, which answers unpaid. */
@Composable
fun subscription(mainActivity: MainActivity) = settingsPage("Subscription", mainActivity.navController) {
    var answer by remember { mutableStateOf("") }
    if (BillingStandIn.isPaid()) return@settingsPage settingsText("Premium is active")
    settingsText("Free version: subscribe to remove ads")
    settingsButton("Subscribe Monthly") { answer = purchaseAnswer("premium_monthly") }
    settingsButton("Subscribe Yearly") { answer = purchaseAnswer("premium_yearly") }
    settingsText(answer)
}
