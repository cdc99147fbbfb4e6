/*
 * Spacer for lazy list items. Padding of 10dp on each side with no explicit size makes it 20dp
 * wide and 20dp tall.
 */
package com.velrovan.ervbible.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ThemesixhomeSpacerItem() {
    Spacer(modifier = Modifier.padding(10.dp))
}
