/*
 * Opens the story DetailScreen. It reads five string arguments from the route's back-stack entry
 * and passes them, with the activity and controller, to DetailScreen in a fixed order.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.bible_story.DetailScreen

internal class StoryDetailDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        animatedcontentscope: AnimatedContentScope,
        backstackentry: NavBackStackEntry
    ) {
        // Every argument read here uses ?. and toString, so an absent bundle or key arrives as the
        // text "null"; for example, no qid gives qid = "null".
        val qid = backstackentry.arguments?.getString("qid").toString()

        // The index argument is handed over in the bookmarked position.
        val bookmarked = backstackentry.arguments?.getString("index").toString()

        val is_sub_category_avalilable = backstackentry.arguments?.getString("is_sub_category_avalilable").toString()
        val subcatindex = backstackentry.arguments?.getString("subcatindex").toString()

        val question_version = backstackentry.arguments?.getString("question_version").toString()

        DetailScreen(mainActivity,navController,qid,bookmarked,is_sub_category_avalilable,subcatindex,question_version)
    }
}
