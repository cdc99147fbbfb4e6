/*
 * Draws the image editor. It stores "Imageeditor" as the back condition in utils, then reads four
 * string arguments from the back stack entry. It passes them, with the controller and activity, to
 * Imageedit, which is composed in the caller's composer.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.utils
import com.velrovan.ervbible.view.verseeditor.Imageedit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Its four-parameter invoke matches a navigation destination's content block, so an instance can
 * serve as that screen's content.
 */
internal class ImageEditorRoute(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) : Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        utils.setScreenBackCondition("Imageeditor")

        // The !! throws NullPointerException when the entry has no arguments bundle. A single
        // missing key only gives null, which is passed on unchanged.
        val index = backStackEntry.arguments!!.getString("index")
        val texts = backStackEntry.arguments!!.getString("indextext")
        val bookid = backStackEntry.arguments!!.getString("booknum")
        val chapterid = backStackEntry.arguments!!.getString("chapternum")
        (@Composable { Imageedit(navController, mainActivity, index, texts, bookid, chapterid) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

    }
}
