package com.velrovan.ervbible.view.TextQuotes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.image.imageCategories
import com.velrovan.ervbible.view.verseeditor.QuoteEditor

/** Writes the user's text on image number index of a category (all images when it is unknown) and saves it. */
@Composable
fun textquoteseditor(mainActivity: MainActivity, navController: NavHostController, imagecategoryid: String, imagecategoryname: String, index: String) {
    val images = remember {
        val categories = imageCategories(mainActivity)
        categories.firstOrNull { it.id == imagecategoryid }?.images ?: categories.flatMap { it.images }
    }
    QuoteEditor(if (imagecategoryname == "null") "Text quotes" else imagecategoryname, images, index.toIntOrNull() ?: 0, "", mainActivity, navController)
}
