/*
 * Draws the verse image screen for a category entry. It sets the back condition to
 * "quotesImagecategory", reads the index, book and chapter strings, and passes them to verseimage.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.utils
import com.velrovan.ervbible.view.verseeditor.verseimage
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class QuotesImageCategoryRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) : Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        utils.setScreenBackCondition("quotesImagecategory")

        // The "index" key is read here, while QuotesImageRoute feeds the same verseimage parameter
        // from "indextext". Each read uses !!, so an entry with no arguments bundle throws
        // NullPointerException.
        val index = backStackEntry.arguments!!.getString("index")
        val bookid = backStackEntry.arguments!!.getString("booknum")
        val chapterid = backStackEntry.arguments!!.getString("chapternum")
            (@Composable { verseimage(
                mainActivity,
                navController,
                index,bookid,chapterid
            ) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

    }
}
