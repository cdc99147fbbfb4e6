/*
 * Shows one reading plan's days with their verse text, and offers a title search over all plans.
 * readingplandesc finds the plan through selectedPlanId and reads the started plans and done days
 * from the reading plans DAO. It writes to the DAO when the plan is started or a day is marked
 * done, then re-reads the done days so the list and the popup agree. readingplansearchScreen
 * filters readingPlans by the submitted query and opens results through PlanRow. Both screens go
 * back through backTo, to a route held in utils.
 */
@file:Suppress("UNCHECKED_CAST")

package com.velrovan.ervbible.view.readingplans

import com.velrovan.ervbible.view.commonComponent.ThemedText
import com.velrovan.ervbible.view.commonComponent.WordedIcon
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.text.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.ervbible.Entity.roomEntity.*
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.R
import com.velrovan.ervbible.readingplanOneDayCompleted
import com.velrovan.ervbible.view.commonComponent.themeColour
import com.velrovan.ervbible.view.utils
import com.velrovan.ervbible.viewModel.*

/**
 * The plan of selectedPlanId: its description and days. Starting it makes it active; each day is
 * marked done on its own, with the one-day popup; when all are done the plan is completed.
 */
@Composable
fun readingplandesc(mainActivity: MainActivity, navController: NavHostController) {
    // Returns without drawing when no plan has the id held in selectedPlanId.
    val plan = readingPlans(mainActivity).firstOrNull { it.id == selectedPlanId } ?: return
    val dao = plansDao(mainActivity)
    // ViewModelProvider on the activity returns the activity-scoped BibleViewModel, so the same
    // instance serves every visit to this screen.
    val bible = remember { ViewModelProvider(mainActivity).get(BibleViewModel::class.java) }
    // Both started and done are read from the DAO once per entry and then set again after each
    // write, which keeps them in step with the stored rows.
    var started by remember { mutableStateOf(plan.id in dao.startedPlans()) }
    // Holds 1-based day numbers, the same numbers as number below; the plan counts as completed
    // when the list's size equals the plan's day count.
    var done by remember { mutableStateOf(dao.doneDays(plan.id)) }
    // 0 means no popup; a positive value is the day just marked, which the dialog names.
    var popupDay by remember { mutableIntStateOf(0) }
    val green = Color(0xFF2E7D32)
    PlansColumn {
        Box(Modifier.fillMaxWidth().background(themeColour()).padding(10.dp)) {
            // Back goes to the list that opened this screen (the description route leaves it as it was).
            IconButton(
                { backTo(navController, utils.screenHandling_variableForReadingPlans) }, Modifier.described("Back"),
                content = ComposableSingletonsReadingplandesc.roundBackButton
            )
            ThemedText(plan.title, Modifier.align(Alignment.Center), color = Color.White, size = utils.default_fontSize + 2)
        }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(12.dp)) {
            ThemedText(plan.description)
            // Completion is checked first, so a finished plan shows its label instead of the start
            // button; a started, unfinished plan shows neither.
            when {
                done.size == plan.days.size -> ThemedText("Plan completed", Modifier.padding(vertical = 8.dp), color = green)
                !started -> Button({ dao.start(readingplan_started(plan.id)); started = true }, Modifier.padding(vertical = 8.dp)) {
                    Text("Start Plan")
                }
            }
            plan.days.forEachIndexed { index, day ->
                val number = index + 1
                // The verse range includes both ends: start 3 and end 7 keeps verses 3 to 7 of the
                // chapter. Each day's chapter is fetched again on every recomposition.
                val text = bible.chapter(day.booknum, day.chapter).filter { it.versenum in day.start..day.end }.joinToString(" ") { it.text }
                Card(Modifier.fillMaxWidth().padding(vertical = 5.dp), backgroundColor = planCardColour, elevation = 3.dp) {
                    Column(Modifier.padding(10.dp)) {
                        ThemedText("Day $number: ${bible.getBookname(day.booknum)} ${day.chapter}:${day.start}-${day.end}", color = themeColour())
                        ThemedText(text, size = utils.size12to17)
                        // Mark as done appears only once the plan is started, so the days of an
                        // unstarted plan have no button.
                        if (number in done) ThemedText("Done", color = green)
                        else if (started) TextButton({
                            dao.markDone(readingplan_daydone(plan.id, number))
                            // Re-reading after the write makes the count include this day, so the
                            // popup can tell that the plan has just been completed.
                            done = dao.doneDays(plan.id)
                            popupDay = number
                        }) { Text("Mark as done") }
                    }
                }
            }
        }
    }
    // Tapping outside the dialog or the Close button resets popupDay to 0, which removes the
    // dialog.
    if (popupDay > 0) Dialog({ popupDay = 0 }) {
        Column(Modifier.background(Color.White).padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.testTag("readingplanOneDayCompleted")) {
                readingplanOneDayCompleted(mainActivity, ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java))
            }
            Text("Day $popupDay completed!")
            // done was refreshed before popupDay was set, so marking the last day shows both
            // lines.
            if (done.size == plan.days.size) Text("Plan completed")
            TextButton({ popupDay = 0 }) { Text(stringResource(R.string.label_Close)) }
        }
    }
}

/** Finds plans by title; back closes to the screen that opened the search. */
@Composable
fun readingplansearchScreen(mainActivity: MainActivity, navController: NavHostController) {
    // Kept from the opening, as a description opened from here stores its own route there.
    val backRoute = rememberSaveable { utils.readingplan_search_screen_backHandler }
    // query follows the typing, while searched changes only on the keyboard search action or the
    // search button, so results wait for a submit. Both values survive configuration changes.
    var query by rememberSaveable { mutableStateOf("") }
    var searched by rememberSaveable { mutableStateOf("") }
    // An empty submitted query gives no results rather than every plan; a match is a
    // case-insensitive substring of the title.
    val found = readingPlans(mainActivity).filter { searched.isNotEmpty() && it.title.contains(searched, ignoreCase = true) }
    PlansColumn {
        TopAppBar(backgroundColor = themeColour()) {
            // backTo pops to the route captured at first composition when it is on the back stack,
            // and otherwise goes one step back.
            IconButton({ backTo(navController, backRoute) }, Modifier.described("Back"),
                content = ComposableSingletonsReadingplansearchScreen.backArrow as @Composable () -> Unit)
            // The clear icon empties both the typed and the submitted text, so the results
            // disappear along with the query.
            TextField(
                query, { query = it }, Modifier.weight(1f), singleLine = true,
                placeholder = { Text("Search plans by title") },
                trailingIcon = {
                    IconButton({ query = ""; searched = "" }, Modifier.described("Clear")) {
                        WordedIcon("Clear", icon = ComposableSingletonsReadingplansearchScreen.clearIcon as @Composable () -> Unit)
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { searched = query.trim() }),
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
            )
            // The query is trimmed before it is stored, so a query of only spaces submits as empty
            // and shows nothing.
            IconButton({ searched = query.trim() }, Modifier.described("Search"),
                content = ComposableSingletonsReadingplansearchScreen.searchIcon as @Composable () -> Unit)
        }
        // The not-found text needs a submitted query, so an empty search leaves a blank list with
        // no message.
        if (searched.isNotEmpty() && found.isEmpty()) ThemedText("No plans found", Modifier.padding(20.dp))
        LazyColumn { items(found) { PlanRow(it, navController) } }
    }
}
