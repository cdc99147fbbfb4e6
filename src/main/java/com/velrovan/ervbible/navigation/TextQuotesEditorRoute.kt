/*
 * Draws the text-quote editor. It sets the reading-plan handler and back condition, then reads the
 * category id, category name and text index as strings from the route. These are passed, with the
 * activity and controller, to textquoteseditor.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.TextQuotes.textquoteseditor
import com.velrovan.ervbible.view.utils
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class TextQuotesEditorRoute(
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
        utils.setReadingplanScreenHandler(Screen.textquoteseditor.route)

        utils.setScreenBackCondition("textquoteseditor")

        // Unlike the other routes, this one uses ?. and toString(), so none of these reads throws.
        // A missing bundle or key becomes the text "null", which textquoteseditor receives as an
        // ordinary non-null String.
        val imagecategoryid = backStackEntry.arguments?.getString("imagecategoryid").toString()
        val imagecategoryname = backStackEntry.arguments?.getString("imagecategoryname").toString()
        val textindex = backStackEntry.arguments?.getString("index").toString()

            (@Composable { textquoteseditor(
                mainActivity,
                navController,
                imagecategoryid,
                imagecategoryname,
                textindex
            ) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

    }
}
