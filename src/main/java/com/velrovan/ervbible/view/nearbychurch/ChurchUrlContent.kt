/*
 * Shows the website of the church at utils.selectedImagePosition in utils.homeScreenList as
 * clickable text, and tapping runs ChurchUrlClickAction with that entry.
 */
package com.velrovan.ervbible.view.nearbychurch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velrovan.ervbible.Entity.ApiEntity.nearbychurch.long_lat_church.Data
import com.velrovan.ervbible.view.utils

@Composable
fun ChurchUrlContent(
    isDark: Boolean
) {
    // The entry is cast to Data, so a non-Data item at that position throws ClassCastException,
    // and an index outside the list throws an index exception.
    Text(
        text = (utils.homeScreenList[utils.selectedImagePosition] as Data).church_url,
        modifier = Modifier
            .clickable(onClick = ChurchUrlClickAction)
            .padding(8.dp),
        color = if (isDark) Color.White else Color.Black
    )
}
