/*
 * Lists the products of assets/products.json and the ones the user marked as favourite, and draws
 * the page of one product. Opening a product writes its id to the shared settings under product_id
 * and then navigates. productPage reads that id back to find the product, so the write must come
 * before the page is shown. Favourites are product ids kept in Room through settingsDao, added or
 * removed by the heart in the product page's top bar.
 */
package com.velrovan.ervbible.view.bibleProduct

import com.velrovan.ervbible.view.commonComponent.ThemedText
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.velrovan.ervbible.Entity.roomEntity.product_favourite
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.navigation.navigateBack
import com.velrovan.ervbible.nonScaledSp
import com.velrovan.ervbible.view.commonComponent.themeColour
import com.velrovan.ervbible.view.openUrl
import com.velrovan.ervbible.view.pageColour
import com.velrovan.ervbible.view.settingsPage
import com.velrovan.ervbible.view.storeItems
import com.velrovan.ervbible.view.storeRow
import com.velrovan.ervbible.view.utils

/** Opens a product's page (details or favourite detail); the chosen product is kept in the settings. */
private fun openProduct(context: Context, nav: NavHostController, id: Int, screen: Screen) {
    // Both lists and both detail screens share this one key, so only the product opened last is
    // remembered.
    utils.sharedHelper.putInt(context, "product_id", id)
    nav.navigate(screen.route)
}

@Composable
fun ProductHome(navController: NavHostController) = settingsPage("Products", navController) {
    val context = LocalContext.current
    // The product list is parsed once while this page stays composed, and each row passes its own
    // id.
    remember { storeItems(context, "products.json") }.forEach { p -> storeRow(p) { openProduct(context, navController, p.id, Screen.productDetails) } }
}

@Composable
fun ProductFavourite(navController: NavHostController) = settingsPage("Product Favourites", navController) {
    val context = LocalContext.current
    val favourites = remember {
        // Favourites are read once. The list keeps the order of products.json, and ids with no
        // product in the file are dropped.
        val ids = AppDatabase.getDatabase(context).settingsDao().productFavourites()
        storeItems(context, "products.json").filter { it.id in ids }
    }
    if (favourites.isEmpty()) ThemedText("No favourite products yet")
    favourites.forEach { p -> storeRow(p) { openProduct(context, navController, p.id, Screen.favouriteDetail) } }
}

/** The chosen product: picture, price, text, a favourite toggle kept in Room, and "Buy Now" to its store page. */
@Composable
internal fun productPage(nav: NavHostController, back: @Composable () -> Unit, buyNow: @Composable RowScope.() -> Unit, forward: @Composable () -> Unit) {
    val context = LocalContext.current
    // The product is looked up once; if no product has the stored id, the function returns and
    // nothing is drawn.
    val product = remember { storeItems(context, "products.json").firstOrNull { it.id == utils.sharedHelper.getInt(context, "product_id") } } ?: return
    val dao = AppDatabase.getDatabase(context).settingsDao()
    // The heart's first state comes from Room, read when the page first composes.
    var favourite by remember { mutableStateOf(product.id in dao.productFavourites()) }
    Column(Modifier.fillMaxSize().background(pageColour())) {
        TopAppBar(
            title = { Text(product.name, color = Color.White, fontSize = (utils.default_fontSize + 2).nonScaledSp) },
            navigationIcon = { IconButton({ navigateBack(nav) }) { back() } },
            actions = {
                IconButton({
                    // The local state flips first, so the icon changes at once; then the matching
                    // Room row is added or removed by the product id.
                    favourite = !favourite
                    if (favourite) dao.addFavourite(product_favourite(product.id)) else dao.removeFavourite(product_favourite(product.id))
                }) { Icon(if (favourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, if (favourite) "Remove favourite" else "Add favourite", tint = Color.White) }
            },
            backgroundColor = themeColour()
        )
        Column(Modifier.padding(16.dp)) {
            AsyncImage("file:///android_asset/settings/${product.image}", null, Modifier.fillMaxWidth().height(180.dp))
            ThemedText(product.name)
            ThemedText(product.price ?: "")
            ThemedText(product.description, size = utils.size12to17)
            // The button opens the product's url through openUrl. Its content is whatever buyNow
            // and forward draw, side by side in the button's row.
            Button({ openUrl(context, product.url) }, Modifier.padding(top = 12.dp), colors = ButtonDefaults.buttonColors(backgroundColor = themeColour())) {
                buyNow()
                forward()
            }
        }
    }
}
