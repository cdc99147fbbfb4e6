// Placeholder of the stories section: replaced by the real screens.
package com.velrovan.ervbible.view.bible_story

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun BibleStoryHomeScreen(navController: NavHostController, mainActivity: MainActivity) {}
@Composable fun BibleStorySearchScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun SearchPage(mainActivity: MainActivity, navController: NavHostController, qid: String, searchText: String) {}
@Composable fun DetailScreen(mainActivity: MainActivity, navController: NavHostController, qid: String, bookmarked: String, is_sub_category_avalilable: String, subcatindex: String, question_version: String) {}
@Composable fun MarkasreadList(mainActivity: MainActivity, navController: NavHostController, page: String) {}
@Composable fun biblestory_mylibrary(mainActivity: MainActivity, navController: NavHostController) {}
