/*
 * Renders one tile in a book list that shows how many chapters a book has. The tile is a full-size
 * rounded Box whose background depends on the book, with the chapter_count of readName[index]
 * centered as bold text at a fixed 20 nonScaledSp.
 */
package com.velrovan.ervbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.ervbible.Entity.roomEntity.Book
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.R
import com.velrovan.ervbible.nonScaledSp
import com.velrovan.ervbible.viewModel.BibleViewModel

/**
 * index must be a valid position in readName, because both the title and chapter_count are read
 * from readName[index] directly.
 */
@Composable
fun ChapterCountBox(vm: BibleViewModel, mainActivity: MainActivity, readName: List<Book>, index: Int) {
    // The int stored under utils.booknum_key is passed to vm.getBookname, and a name equal to this
    // book's title selects "#FCC2D0", otherwise "#C0FAF6"; clip comes before padding, so the
    // colour fills the box 2dp inside the 10dp rounded outline.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .padding(2.dp)
            .background(
                Color(
                    android.graphics.Color.parseColor
                    (
                       if (vm.getBookname(
                                utils.sharedHelper.getInt(
                                    mainActivity, utils.booknum_key)) == readName[index].title)
                                "#FCC2D0"
                            else
                                "#C0FAF6"
                    )
                )
            ),
    ) {
        // The count is shown as plain digits, so a chapter_count of 50 reads "50".
        Text (text = (readName[index].chapter_count).toString(),
            modifier = Modifier.align(Alignment.Center),
            color = Color.Black,
            fontSize = 20.nonScaledSp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center)
    }
}
