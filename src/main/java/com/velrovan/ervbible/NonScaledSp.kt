package com.velrovan.ervbible

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text size in sp that ignores the user's font scale, so the layouts keep their proportions. */
val Int.nonScaledSp: TextUnit
    @Composable get() = (this / LocalDensity.current.fontScale).sp

/** The same size for callers that name the getter; its JVM name keeps clear of the getter's. */
@JvmName("nonScaledSpOf")
@Composable
fun getNonScaledSp(size: Int): TextUnit = size.nonScaledSp
