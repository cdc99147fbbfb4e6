/*
 * Turns a verse into a picture. verseimage shows the verse text and its reference over one of the
 * bundled backgrounds, steps between verses, and sends the text and background number to the
 * editor route. Imageedit resolves the title and backgrounds for QuoteEditor, which lets the user
 * change the text and image. saveQuoteImage draws the result into a bitmap and writes a PNG.
 * Backgrounds are every image of every imageCategories category, flattened into one list, so a
 * background number indexes the same list on both screens.
 */
package com.velrovan.ervbible.view.verseeditor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.Toast
import androidx.compose.foundation.layout.*
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.velrovan.ervbible.Entity.roomEntity.Verse
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.model.imagecatergoriesData
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.image.ImagesPage
import com.velrovan.ervbible.view.image.ImagesText
import com.velrovan.ervbible.view.image.assetPath
import com.velrovan.ervbible.view.image.imageCategories
import com.velrovan.ervbible.viewModel.BibleViewModel
import java.io.File

/**
 * A verse over a background image. index is the verse number (quotesImageCategory) or the verse
 * text (quotesImage) of chapter chapternum of book booknum.
 */
@Composable
fun verseimage(mainActivity: MainActivity, navController: NavHostController, index: String?, booknum: String?, chapternum: String?) {
    val bible = remember { ViewModelProvider(mainActivity).get(BibleViewModel::class.java) }
    val book = booknum?.toIntOrNull() ?: 0
    val chapter = chapternum?.toIntOrNull() ?: 0
    val verses = remember { bible.chapter(book, chapter) }
    // A passed text may join a range of verses (the daily verse): its first verse gives the reference.
    val verse = verses.firstOrNull { it.versenum.toString() == index || index.orEmpty().startsWith(it.text) }
    // For index "16" the verse's own text is shown. For a passed text beginning with verse 16's
    // words, the whole passed text is kept and verse 16 supplies only the reference. With no
    // match, the text is index itself and no reference is added.
    val text = if (verse != null && verse.versenum.toString() == index) verse.text else index.orEmpty()
    val backgrounds = remember { imageCategories(mainActivity).flatMap { it.images } }
    var background by remember { mutableStateOf(0) }
    fun open(v: Verse) {
        // Popping first replaces the current verse screen rather than stacking one screen per
        // step.
        navController.popBackStack()
        navController.navigate(Screen.quotesImageCategory.route + "?index=" + v.versenum + "&booknum=" + book + "&chapternum=" + chapter)
    }
    ImagesPage("Verse image", navController, actions = {
        IconButton(onClick = {
            navController.navigate(Screen.imageEditor.route + "?index=" + background + "&indextext=" + Uri.encode(text) + "&booknum=" + book + "&chapternum=" + chapter)
        }) { Icon(Icons.Filled.Edit, "Edit", tint = Color.White) }
    }) {
        // The reference is appended on a new line as book name, chapter and verse number, and only
        // when a verse matched.
        TextOverImage(backgrounds[background], text + (verse?.let { "\n" + bible.getBookname(book) + " " + chapter + ":" + it.versenum } ?: ""))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // at is -1 when no verse matched, which disables both Previous and Next.
            val at = verses.indexOf(verse)
            TextButton({ open(verses[at - 1]) }, enabled = at > 0) { Text("Previous verse") }
            // The index wraps: with 5 backgrounds, pressing at 4 goes back to 0.
            TextButton({ background = (background + 1) % backgrounds.size }) { Text("Change image") }
            TextButton({ open(verses[at + 1]) }, enabled = at >= 0 && at < verses.size - 1) { Text("Next verse") }
        }
    }
}

/** The image editor: the verse text (indextext) on background image number index, to edit and save. */
@Composable
fun Imageedit(navController: NavHostController, mainActivity: MainActivity, index: String?, indextext: String?, booknum: String?, chapternum: String?) {
    val bookname = remember { ViewModelProvider(mainActivity).get(BibleViewModel::class.java).getBookname(booknum?.toIntOrNull() ?: 0) }
    val backgrounds = remember { imageCategories(mainActivity).flatMap { it.images } }
    // An unknown or missing book gives an empty name and so the generic title. A missing or
    // non-numeric index starts at the first background.
    QuoteEditor(if (bookname.isEmpty()) "Image editor" else "$bookname $chapternum", backgrounds, index?.toIntOrNull() ?: 0, indextext.orEmpty(), mainActivity, navController)
}

/**
 * Fills the column height left over through weight(1f), which is why it extends ColumnScope. The
 * image is cropped to cover the box, and the text is centred over it.
 */
@Composable
fun ColumnScope.TextOverImage(image: imagecatergoriesData, text: String) {
    Box(Modifier.fillMaxWidth().weight(1f).padding(12.dp), contentAlignment = Alignment.Center) {
        AsyncImage(image.image, image.image_name, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
        ImagesText(text, Modifier.padding(20.dp), Color.White)
    }
}

/** Edits a text over one of images (Previous/Next image) and saves the picture as a PNG file. */
@Composable
fun QuoteEditor(title: String, images: List<imagecatergoriesData>, start: Int, startText: String, mainActivity: MainActivity, navController: NavHostController) {
    // The start number is clamped into the list, so 7 with 5 images starts at 4. coerceIn throws
    // when the list is empty, so at least one image is required.
    var position by remember { mutableStateOf(start.coerceIn(0, images.size - 1)) }
    var text by remember { mutableStateOf(startText) }
    ImagesPage(title, navController) {
        TextOverImage(images[position], text)
        OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth().padding(8.dp), label = { Text("Your text") })
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton({ position-- }, enabled = position > 0) { Text("Previous image") }
            // Save uses the image and text shown at the moment of the tap.
            Button({ saveQuoteImage(mainActivity, images[position].image, text) }) { Text("Save") }
            TextButton({ position++ }, enabled = position < images.size - 1) { Text("Next image") }
        }
    }
}

/** Draws text over the bundled image and saves it as a PNG in the app's pictures folder; an empty text is refused. */
fun saveQuoteImage(mainActivity: MainActivity, image: String, text: String): File? {
    if (text.isBlank()) {
        Toast.makeText(mainActivity, "Please enter some text", Toast.LENGTH_SHORT).show()
        return null
    }
    // The asset stream is closed by use once the decode finishes.
    val source = mainActivity.assets.open(assetPath(image)).use { BitmapFactory.decodeStream(it) }
    // The output is 1080 pixels wide and keeps the source's proportions in integer math: an
    // 800×1200 source gives 1080×1620.
    val bitmap = Bitmap.createBitmap(1080, 1080 * source.height / source.width, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(source, null, Rect(0, 0, bitmap.width, bitmap.height), null)
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = android.graphics.Color.WHITE; textSize = 64f; setShadowLayer(6f, 0f, 0f, android.graphics.Color.BLACK) }
    // Lines wrap at the bitmap width minus 120, that is 960 pixels, and are centred within that
    // width.
    val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, bitmap.width - 120).setAlignment(Layout.Alignment.ALIGN_CENTER).build()
    // Shifting by 60 pixels leaves an equal side margin on both sides. The vertical shift centres
    // the block: a 300-pixel-high block on a 1620-pixel image starts at 660.
    canvas.translate(60f, (bitmap.height - layout.height) / 2f)
    layout.draw(canvas)
    // Falls back to internal storage when external files are unavailable. The timestamp gives each
    // save its own file name.
    val file = File(mainActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: mainActivity.filesDir, "quote_" + System.currentTimeMillis() + ".png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    Toast.makeText(mainActivity, "Saved to " + file.path, Toast.LENGTH_SHORT).show()
    return file
}
