/*
 * Renders one numbered tile in a book list, labelled with the book's one-based position rather
 * than a stored field. It uses the same rounded full-size Box and two-colour highlight as the
 * chapter-count tile: the int stored under utils.booknum_key goes through vm.getBookname, and the
 * tile is highlighted when that name equals readName[index].title.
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
 * readName[index] is read only for its title, but index must still lie within readName or the
 * lookup throws.
 */
@Composable
fun ReadBookIndexBox(vm: BibleViewModel, mainActivity: MainActivity, readName: List<Book>, index: Int) {
    // Because clip comes before padding, the background sits 2dp inside the 10dp rounded outline;
    // "#FCC2D0" marks the matching book and "#C0FAF6" marks every other book.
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
                        if (vm.getBookname(utils.sharedHelper.getInt(mainActivity, utils.booknum_key)) ==  (readName[index].title))
                            "#FCC2D0"
                        else
                            "#C0FAF6"
                    )
                )
            ),
    ) {
        // The label is index + 1, so index 0 shows "1" and index 65 shows "66".
        Text(
            text = (index + 1).toString(),
            modifier = Modifier.align(Alignment.Center),
            color = Color.Black,
            fontSize = 20.nonScaledSp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center,
        )
    }
}
