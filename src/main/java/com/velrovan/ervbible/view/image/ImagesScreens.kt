/*
 * Image browsing: a category grid built from assets/images.json, one category's images, a
 * single-image pager with favourite, share and write actions, and a grid of favourites read from
 * the images DAO. Screens pass data through route query strings. openSingleImage serialises the
 * whole list as JSON, and the image address stands in for the start position. singleimage treats
 * its list as a category only when findPrevious_Screen equals the imageshow route. ImagesPage and
 * ImageGrid give every screen the same top bar and two-column grid.
 */
package com.velrovan.ervbible.view.image

import com.velrovan.ervbible.view.commonComponent.ThemedText
import com.velrovan.ervbible.view.commonComponent.textColour
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.velrovan.ervbible.Entity.roomEntity.favourite_image
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.model.imagecatergoriesData
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.commonComponent.ScreenTopBar
import com.velrovan.ervbible.view.utils
import kotlinx.coroutines.launch
import java.net.URLEncoder

/** The screen that led to the image screens (the category images or a favourites list). */
var findPrevious_Screen: String = ""
/**
 * The var already compiles to a JVM setter named setFindPrevious_Screen(String). This function
 * therefore needs another JVM name to avoid a clashing signature.
 */
@JvmName("storeFindPrevious_Screen") fun setFindPrevious_Screen(value: String) { findPrevious_Screen = value }

/** An image category of assets/images.json with its images. */
class ImageCategory(val id: String, val name: String, val images: List<imagecatergoriesData>)

/**
 * Parses the whole asset on each call, which is why each screen that calls it wraps the call in
 * remember.
 */
fun imageCategories(context: Context): List<ImageCategory> =
    context.assets.open("images.json").reader().use { Gson().fromJson(it, Array<ImageCategory>::class.java).toList() }

/** The asset path of a bundled image's file:///android_asset/ address. */
fun assetPath(image: String) = image.removePrefix("file:///android_asset/")

fun favouriteImages(context: Context) = AppDatabase.getDatabase(context).imagesDao().favouriteImages()
    .map { imagecatergoriesData(it.copyright, it.image, it.image_id, it.image_name) }

/** A page of the image and video screens: the top bar over the content, dark on theme 8. */
@Composable
fun ImagesPage(title: String, navController: NavHostController, actions: @Composable RowScope.() -> Unit = {}, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize().background(if (utils.APPTHEME == 8) Color(0xFF121212) else Color.White)) {
        ScreenTopBar(title, navController, actions)
        content()
    }
}

@Composable
fun ImagesText(text: String, modifier: Modifier = Modifier, color: Color = textColour()) {
    ThemedText(text, modifier, color = color, textAlign = TextAlign.Center)
}

/** A grid of images with their names; extra is drawn under each name. */
@Composable
fun ImageGrid(list: List<imagecatergoriesData>, first: Int = 0, onClick: (imagecatergoriesData) -> Unit, extra: @Composable (imagecatergoriesData) -> Unit = {}) {
    if (list.isEmpty()) ImagesText("No images here yet", Modifier.fillMaxWidth().padding(24.dp))
    // The start position is kept inside the list. With 10 items, 25 becomes 9. With an empty list,
    // maxOf keeps the upper bound at 0, because coerceIn throws when its minimum exceeds its
    // maximum.
    LazyVerticalGrid(GridCells.Fixed(2), state = rememberLazyGridState(first.coerceIn(0, maxOf(list.size - 1, 0)))) {
        items(list) { item ->
            Column(Modifier.padding(6.dp).clickable { onClick(item) }) {
                // Each image is cropped into a 150 dp high cell with rounded corners in one of two
                // columns.
                AsyncImage(item.image, item.image_name, Modifier.fillMaxWidth().height(150.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
                ImagesText(item.image_name, Modifier.fillMaxWidth())
                extra(item)
            }
        }
    }
}

/** Opens singleimage on item; the list goes as JSON of URL-encoded fields, value names the list. */
fun openSingleImage(navController: NavHostController, list: List<imagecatergoriesData>, item: imagecatergoriesData, value: String) {
    // Each field is URL-encoded here, and the whole JSON is then encoded again by Uri.encode. The
    // fields therefore travel with two layers of encoding.
    fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
    val json = Gson().toJson(list.map { imagecatergoriesData(enc(it.copyright), enc(it.image), enc(it.image_id), enc(it.image_name)) })
    // index carries the tapped image's address, not a position. singleimage finds the position by
    // matching this address.
    navController.navigate(Screen.singleimage.route + "?imageList=" + Uri.encode(json) + "&index=" + Uri.encode(item.image) + "&value=" + Uri.encode(value))
}

/** The image categories. */
@Composable
fun quotes(mainActivity: MainActivity, navController: NavHostController) {
    val categories = remember { imageCategories(mainActivity) }
    ImagesPage("Quotes", navController, actions = {
        IconButton(onClick = { navController.navigate(Screen.fav.route + "?index=0") }) {
            Icon(Icons.Filled.Favorite, "Favourite quotes", tint = Color.White)
        }
    }) {
        // Each category appears as a tile that uses its first image, its id as image_id and its
        // name as image_name. A category must hold at least one image, since first() throws on an
        // empty list.
        ImageGrid(categories.map { imagecatergoriesData("", it.images.first().image, it.id, it.name) }, onClick = { c ->
            navController.navigate(Screen.imageshow.route + "?imagecategoryid=" + Uri.encode(c.image_id) + "&imagecategoryname=" + Uri.encode(c.image_name))
        })
    }
}

/** The images of one category; a tap opens it in singleimage. */
@Composable
fun images(mainActivity: MainActivity, navController: NavHostController, imagecategoryid: String, imagecategoryname: String) {
    // An unknown category id gives an empty list, which ImageGrid shows as its "No images here
    // yet" message.
    val list = remember { imageCategories(mainActivity).firstOrNull { it.id == imagecategoryid }?.images.orEmpty() }
    ImagesPage(imagecategoryname, navController) {
        ImageGrid(list, onClick = { openSingleImage(navController, list, it, imagecategoryid) })
    }
}

/**
 * One image of list, starting at the one whose address is currenturl: swipe or Previous/Next,
 * share, favourite. Opened from a category (shorturl = its id) it also offers writing on the image.
 */
@Composable
fun singleimage(list: List<imagecatergoriesData>, currenturl: String, mainActivity: MainActivity, navController: NavHostController, shorturl: String) {
    // With an empty list nothing is drawn, so list[pager.currentPage] below is never read out of
    // range.
    if (list.isEmpty()) return
    val dao = remember { AppDatabase.getDatabase(mainActivity).imagesDao() }
    // When the caller is a category, shorturl is that category's id. The title and the
    // write-on-image action depend on finding it.
    val category = remember { if (findPrevious_Screen == Screen.imageshow.route) imageCategories(mainActivity).firstOrNull { it.id == shorturl } else null }
    // Starts at the page whose image equals currenturl. If no image matches, indexOfFirst returns
    // -1, which is raised to page 0.
    val pager = rememberPagerState(list.indexOfFirst { it.image == currenturl }.coerceAtLeast(0)) { list.size }
    val scope = rememberCoroutineScope()
    // item follows the pager, so the actions and captions change as the user swipes.
    val item = list[pager.currentPage]
    // Keyed on item, so each page re-reads all favourites and checks them for its image_id. The
    // toggle below then flips this state in step with the insert or delete.
    var favourite by remember(item) { mutableStateOf(dao.favouriteImages().any { it.image_id == item.image_id }) }
    ImagesPage(category?.name ?: "Favourites", navController, actions = {
        if (category != null) IconButton(onClick = {
            navController.navigate(Screen.textquoteseditor.route + "?imagecategoryid=" + Uri.encode(category.id) + "&imagecategoryname=" + Uri.encode(category.name) + "&index=" + pager.currentPage)
        }) { Icon(Icons.Filled.Edit, "Write on image", tint = Color.White) }
        IconButton(onClick = {
            if (favourite) dao.deleteImage(item.image_id) else dao.insertImage(favourite_image(item.image_id, item.copyright, item.image, item.image_name))
            favourite = !favourite
        }) { Icon(if (favourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, "Favourite", tint = Color.White) }
        IconButton(onClick = {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.image_name + " (" + item.copyright + ")")
            mainActivity.startActivity(Intent.createChooser(send, "Share"))
        }) { Icon(Icons.Filled.Share, "Share", tint = Color.White) }
    }) {
        // weight(1f) gives the pager whatever height the captions and buttons below leave free.
        HorizontalPager(pager, Modifier.fillMaxWidth().weight(1f)) { page ->
            AsyncImage(list[page].image, list[page].image_name, Modifier.fillMaxSize().padding(12.dp), contentScale = ContentScale.Fit)
        }
        ImagesText(item.image_name, Modifier.fillMaxWidth())
        ImagesText("© " + item.copyright, Modifier.fillMaxWidth())
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Each button is disabled at its end of the list, so scrollToPage is only asked for
            // pages from 0 to list.size - 1.
            TextButton({ scope.launch { pager.scrollToPage(pager.currentPage - 1) } }, enabled = pager.currentPage > 0) { Text("Previous") }
            TextButton({ scope.launch { pager.scrollToPage(pager.currentPage + 1) } }, enabled = pager.currentPage < list.size - 1) { Text("Next") }
        }
    }
}

/** The favourite images; page is the position the list opens at. */
@Composable
fun favouritequotes(navController: NavHostController, mainActivity: MainActivity, page: String) {
    // Records the favourites route, so singleimage shows "Favourites" as its title and offers no
    // write-on-image action.
    setFindPrevious_Screen(Screen.fav.route)
    val list = remember { favouriteImages(mainActivity) }
    ImagesPage("Favourite quotes", navController, actions = {
        TextButton({ navController.navigate(Screen.wallapaperfav.route + "?index=0") }) { Text("Wallpapers", color = Color.White) }
    }) {
        // A page value that is not a number opens the grid at 0. "fav" reaches singleimage as its
        // shorturl.
        ImageGrid(list, page.toIntOrNull() ?: 0, onClick = { openSingleImage(navController, list, it, "fav") })
    }
}
