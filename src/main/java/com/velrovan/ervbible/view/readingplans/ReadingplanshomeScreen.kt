/*
 * Shows the reading plans from readingPlans(mainActivity) on five screens: a home with links and
 * the plans grouped by category, every plan, one category, plans started but not completed, and
 * completed plans. Each screen reads its list once inside remember, so the list stays fixed while
 * the screen stays composed. Each screen draws every plan through PlanRow, and some pass extra row
 * content for progress or a done mark. The home hands the tapped category to plansbycategory
 * through the shared selectedCategory, which is set before navigating.
 */
@file:Suppress("UNCHECKED_CAST")

package com.velrovan.ervbible.view.readingplans

import com.velrovan.ervbible.view.commonComponent.ThemedText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.navigation.*
import com.velrovan.ervbible.view.ChapterProgressText
import com.velrovan.ervbible.view.commonComponent.*
import com.velrovan.ervbible.view.utils

/** Plans home: links to all, active and completed plans, then the plans under their categories. */
@Composable
fun readingplanshome(mainActivity: MainActivity, navController: NavHostController) {
    // The plan list is loaded when the screen enters composition, and recompositions reuse it.
    val plans = remember { readingPlans(mainActivity) }
    PlansColumn {
        // The back arrow goes through navigateBack. The trailing slot holds a search button that
        // opens the plan search screen.
        PlansTopBar("Reading Plans", ComposableSingletonsReadingplanshome.backArrow as @Composable () -> Unit, { navigateBack(navController) }) {
            IconButton({ navController.navigate(Screen.readingplansearchScreen.route) }, Modifier.described("Search"),
                content = ComposableSingletonsReadingplanshome.searchIcon as @Composable () -> Unit)
        }
        LazyColumn {
            item {
                Row {
                    listOf("All Plans" to Screen.overAllreadingPlans, "Active Plans" to Screen.activePlanScreen,
                        "Completed Plans" to Screen.completedPlans).forEach { (label, screen) ->
                        TextButton({ navController.navigate(screen.route) }) { ThemedText(label, color = themeColour(), size = utils.size12to17) }
                    }
                }
            }
            // groupBy keeps categories in the order their first plan appears. For example, plans A
            // (Psalms), B (Gospels) and C (Psalms) give a Psalms heading with A and C, then a
            // Gospels heading with B. Each heading is one item, followed by one item per plan.
            plans.groupBy { it.category }.forEach { (category, list) ->
                item {
                    ThemedText(category, Modifier.padding(12.dp, 8.dp).clickable {
                        // The category is stored first so that plansbycategory, which filters on
                        // selectedCategory, finds the tapped one when it composes.
                        selectedCategory = category
                        navController.navigate(Screen.plansbycategory.route)
                    }, color = themeColour())
                }
                items(list) { PlanRow(it, navController) }
            }
            item(content = ComposableSingletonsReadingplanshome.bottomGap as @Composable LazyItemScope.() -> Unit)
        }
    }
}

/** Every plan. */
@Composable
fun overAllreadingPlans(mainActivity: MainActivity, navController: NavHostController) {
    val plans = remember { readingPlans(mainActivity) }
    PlansColumn {
        PlansTopBar("All Plans", ComposableSingletonsOverAllreadingPlans.backArrow, { navigateBack(navController) })
        LazyColumn {
            item(content = ComposableSingletonsOverAllreadingPlans.topGap)
            // Every plan is its own item followed by a separate gap item, so spacing sits between
            // rows and after the last one.
            plans.forEach {
                item { PlanRow(it, navController) }
                item(content = ComposableSingletonsOverAllreadingPlans.planGap)
            }
            item(content = ComposableSingletonsOverAllreadingPlans.bottomGap)
        }
    }
}

/** The plans of selectedCategory. */
@Composable
fun plansbycategory(mainActivity: MainActivity, navController: NavHostController) {
    // remember has no key, so the filtered list keeps the category seen at first composition while
    // this screen stays composed.
    val plans = remember { readingPlans(mainActivity).filter { it.category == selectedCategory } }
    PlansColumn {
        PlansTopBar(selectedCategory, ComposableSingletonsPlansbycategory.backArrow, { navigateBack(navController) })
        LazyColumn {
            item(content = ComposableSingletonsPlansbycategory.topGap)
            items(plans) { PlanRow(it, navController) }
        }
    }
}

/** Started plans that still have days to read, each with its progress. */
@Composable
fun ActivePlanScreen(mainActivity: MainActivity, navController: NavHostController) {
    val dao = plansDao(mainActivity)
    // A plan counts as active when its id is among the started ids and isCompleted is false for
    // it. Both checks run once, when the screen enters composition.
    val plans = remember { dao.startedPlans().let { started -> readingPlans(mainActivity).filter { it.id in started && !isCompleted(mainActivity, it) } } }
    PlansColumn {
        ScreenTopBar("Active Plans", navController)
        // The empty message sits above the LazyColumn, which is still composed with no items.
        if (plans.isEmpty()) ThemedText("No active plans", Modifier.padding(20.dp))
        LazyColumn {
            // Progress is done days over the plan's day count: 3 done days in a 30-day plan passes
            // 3 and 30. doneDays is queried again each time a row composes, unlike the remembered
            // list.
            items(plans) { plan -> PlanRow(plan, navController) { ChapterProgressText(dao.doneDays(plan.id).size, plan.days.size) } }
        }
    }
}

/** Plans whose every day is done. */
@Composable
fun completedPlans(mainActivity: MainActivity, navController: NavHostController) {
    val plans = remember { readingPlans(mainActivity).filter { isCompleted(mainActivity, it) } }
    PlansColumn {
        PlansTopBar("Completed Plans", ComposableSingletonsCompletedPlans.backArrow, { navigateBack(navController) })
        if (plans.isEmpty()) ThemedText("No completed plans", Modifier.padding(20.dp))
        LazyColumn {
            item(content = ComposableSingletonsCompletedPlans.topGap)
            items(plans) {
                // A completed plan's row gets a gap and a done mark as its extra content instead
                // of progress.
                PlanRow(it, navController) {
                    ComposableSingletonsCompletedPlans.doneMarkGap()
                    ComposableSingletonsCompletedPlans.doneMark()
                }
            }
        }
    }
}
