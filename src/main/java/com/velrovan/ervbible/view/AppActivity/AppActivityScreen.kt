/*
 * A settings page titled Other Apps lists one store row per entry that storeItems reads, and a tap
 * opens that entry's url.
 */
package com.velrovan.ervbible.view.AppActivity

import androidx.compose.runtime.*
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.openUrl
import com.velrovan.ervbible.view.settingsPage
import com.velrovan.ervbible.view.storeItems
import com.velrovan.ervbible.view.storeRow

/** The maker's other apps (assets/apps.json); a tap opens the app's store page. */
@Composable
fun AppActivity(mainActivity: MainActivity, navController: NavHostController) = settingsPage("Other Apps", navController) {
    // remember keeps the parsed list, so the asset is read once, not on every recomposition.
    remember { storeItems(mainActivity, "apps.json") }.forEach { app -> storeRow(app) { openUrl(mainActivity, app.url) } }
}
