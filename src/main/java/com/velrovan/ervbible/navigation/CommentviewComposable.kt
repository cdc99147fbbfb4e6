/*
 * Reads the book, chapter and verse numbers from a back stack entry's arguments and hands them,
 * with the activity and navigation controller, to the comment view whenever the instance is
 * invoked.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.versecomment.commentview

class CommentviewComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val arguments = entry.arguments
        // If the bundle is null or lacks the key, getString yields null and Kotlin's toString
        // turns it into the text "null", so none of the three strings is ever null.
        val bibleid = arguments?.getString("booknum").toString()
        val chapter = arguments?.getString("chapternum").toString()
        val verse = arguments?.getString("versenum").toString()

        commentview(mainActivity, navController, bibleid, chapter, verse)
    }
}
