/*
 * Opens the story SearchPage. It sets the back condition to search_page, then reads the qid and
 * index arguments and passes them to SearchPage with the activity and controller.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.view.bible_story.SearchPage
import com.velrovan.ervbible.view.utils

internal class StorySearchPageDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        animatedcontentscope: AnimatedContentScope,
        backstackentry: NavBackStackEntry
    ) {
        utils.setScreenBackCondition("search_page")



        val qid = backstackentry.arguments?.getString("qid").toString()

        // The index argument serves as the search text, and if it is absent it becomes "null"
        // through toString.
        val searchText = backstackentry.arguments?.getString("index").toString()

        SearchPage(mainActivity,navController,qid,searchText)
    }
}
