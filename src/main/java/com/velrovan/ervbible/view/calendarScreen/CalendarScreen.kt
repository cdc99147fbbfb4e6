/*
 * Shows a month calendar whose days carry notes kept through the calendar DAO, and a festival list
 * read from a bundled JSON asset. CalendarBody holds the shown month as one month count, the
 * chosen day as a yyyy-MM-dd string from dateOf, and a copy of all notes that it reloads from the
 * DAO after each save or delete, so the dots and the note list refresh. NoteDialog edits a copy of
 * a note and hands it back through onSave. The delete confirmation reads the shared dater and
 * delete state that SetDateAndDelete fills. The grid dots and the note list match notes to days by
 * comparing date strings, so stored dates must use dateOf's format.
 */
package com.velrovan.ervbible.view.calendarScreen

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.*
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.*
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.velrovan.ervbible.*
import com.velrovan.ervbible.R
import com.velrovan.ervbible.Entity.roomEntity.calendar_notes
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.commonComponent.*
import com.velrovan.ervbible.view.utils
import java.text.SimpleDateFormat
import java.util.*
import kotlin.jvm.functions.Function2

/** Cleared by the calendar route each time it composes the calendar. */
var calenderAppinfocall = false

/** The date (yyyy-MM-dd) whose notes the delete confirmation removes; set by SetDateAndDelete. */
var dater: String = ""

/** Shows the delete confirmation of the notes of [dater]. */
val delete = mutableStateOf(false)

/** The calendar route: a month grid and the notes of the chosen date (add, edit, delete). */
fun sample_calendar(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    (@Composable { CalendarBody(mainActivity, navController) } as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/**
 * Background of the calendar and festival screens: near black on the dark theme 8, white on every
 * other theme.
 */
internal fun calendarBackground() = if (utils.APPTHEME == 8) Color(0xFF121212) else Color.White

/**
 * Centred ThemedText whose size and colour default to the user's font size and the theme's text
 * colour.
 */
@Composable
internal fun CalendarText(text: String, modifier: Modifier = Modifier, size: Int = utils.default_fontSize, colour: Color = textColour()) =
    ThemedText(text, modifier, size = size, color = colour, textAlign = TextAlign.Center)

@Composable
internal fun themeButton(): ButtonColors = ButtonDefaults.buttonColors(themeColour())

/**
 * White button label from a string resource, at the user's font size without system font scaling.
 */
@Composable
internal fun ButtonText(id: Int) { Text(stringResource(id), color = Color.White, fontSize = utils.default_fontSize.nonScaledSp) }

/**
 * The DAO's allNotes, insert and deleteOn are called directly, both while composing and inside
 * click handlers.
 */
@Composable
private fun CalendarBody(mainActivity: MainActivity, navController: NavHostController) {
    val dao = AppDatabase.getDatabase(mainActivity).calendarDao()
    val today = Calendar.getInstance()
    // Months are counted from year 0. For example, March 2024 is 2024 * 12 + 2 = 24290, which
    // gives back year 24290 / 12 = 2024 and zero-based month 24290 % 12 = 2. The arrows just add
    // or subtract 1, so January 2024 (24288) minus one is 24287, which is December 2023, with no
    // special case.
    var month by remember { mutableStateOf(today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH)) }
    var selected by remember { mutableStateOf(dateOf(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))) }
    var notes by remember { mutableStateOf(dao.allNotes()) }
    // When non-null, this opens NoteDialog with either the new note from the Add button or a note
    // tapped in the list.
    var editing by remember { mutableStateOf<calendar_notes?>(null) }
    // clear() drops today's time fields, so first is day 1 of the shown month with no leftover
    // hour or day.
    val first = Calendar.getInstance().apply { clear(); set(month / 12, month % 12, 1) }
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this is the number of empty cells
    // before day 1 in a week that starts on Sunday. A month starting on Wednesday (4) gets 3
    // blanks.
    val blanks = first.get(Calendar.DAY_OF_WEEK) - 1
    val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
    Column(Modifier.fillMaxSize().background(calendarBackground()).verticalScroll(rememberScrollState())) {
        ScreenTopBar(stringResource(R.string.calendar_title), navController) {
            IconButton(onClick = { navController.navigate(Screen.festivalDetails.route) }) {
                Icon(Icons.Default.Star, stringResource(R.string.calendar_festivals), tint = Color.White)
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { month-- }) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "Previous month", tint = textColour()) }
            CalendarText(SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(first.time), Modifier.weight(1f), utils.default_fontSize + 2)
            IconButton(onClick = { month++ }) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Next month", tint = textColour()) }
        }
        Row { listOf("S", "M", "T", "W", "T", "F", "S").forEach { CalendarText(it, Modifier.weight(1f), colour = Color.Gray) } }
        // The row count is the ceiling of (blanks + days) / 7. For example, 3 blanks + 31 days =
        // 34, and (34 + 6) / 7 = 5 rows.
        for (week in 0 until (blanks + days + 6) / 7) Row {
            for (cell in 0..6) {
                // Padding cells get day numbers outside 1..days, such as 0 or 32. Their date
                // strings never equal selected, because selected is set only from today or from
                // real days.
                val day = week * 7 + cell - blanks + 1
                val date = dateOf(month / 12, month % 12, day)
                Box(Modifier.weight(1f).aspectRatio(1f).padding(2.dp).background(if (date == selected) themeColour() else Color.Transparent, CircleShape)
                    .then(if (day in 1..days) Modifier.clickable { selected = date } else Modifier), Alignment.Center) {
                    if (day in 1..days) {
                        CalendarText(day.toString(), colour = if (date == selected) Color.White else textColour())
                        // A red dot marks any day for which at least one loaded note has exactly
                        // this date string.
                        if (notes.any { it.date == date }) Box(Modifier.align(Alignment.BottomCenter).size(5.dp).background(Color.Red, CircleShape))
                    }
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            CalendarText(selected, Modifier.weight(1f))
            Button(onClick = { editing = calendar_notes(date = selected, title = "", description = "") }, colors = themeButton()) { ButtonText(R.string.calendar_add_note) }
        }
        // Only the chosen day's notes, copied into an ArrayList that is handed to SetDateAndDelete
        // together with each note's index.
        val ofDate = ArrayList(notes.filter { it.date == selected })
        ofDate.forEachIndexed { index, note ->
            Row(Modifier.fillMaxWidth().clickable { editing = note }.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    CalendarText(note.title)
                    if (note.description.isNotEmpty()) CalendarText(note.description, size = utils.default_fontSize - 3, colour = Color.Gray)
                }
                // The confirmation dialog below calls deleteOn with dater alone, so the DAO is
                // given only a date, not this note.
                TextButton(onClick = SetDateAndDelete(ofDate, index), content = DeleteLabel)
            }
        }
    }
    // Save passes the edited copy to dao.insert, reloads notes and closes the dialog. Dismissing
    // it only clears editing.
    editing?.let { note ->
        NoteDialog(note, onClose = { editing = null }) { dao.insert(it); notes = dao.allNotes(); editing = null }
    }
    // delete is a shared top-level state, so this dialog opens whenever SetDateAndDelete sets it,
    // and each button closes it by setting it back to false.
    if (delete.value) AlertDialog(
        onDismissRequest = { delete.value = false },
        text = { CalendarText(stringResource(R.string.calendar_delete_notes, dater)) },
        confirmButton = { TextButton(onClick = { dao.deleteOn(dater); notes = dao.allNotes(); delete.value = false }, content = DeleteLabelSecond) },
        dismissButton = { Button(onClick = { delete.value = false }, colors = themeButton(), content = CloseButtonLabel) },
        backgroundColor = calendarBackground()
    )
}

/**
 * month is zero-based, so 1 is added. Locale.US keeps the digits ASCII. For example, (2024, 2, 5)
 * becomes "2024-03-05", and the zero padding makes string order match date order.
 */
private fun dateOf(year: Int, month: Int, day: Int) = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)

/** Writes a new note or changes a kept one; an empty title is refused. */
@Composable
private fun NoteDialog(note: calendar_notes, onClose: () -> Unit, onSave: (calendar_notes) -> Unit) {
    // The dialog leaves composition whenever editing is null, so each opening starts these fields
    // from the note it was given.
    var title by remember { mutableStateOf(note.title) }
    var description by remember { mutableStateOf(note.description) }
    var empty by remember { mutableStateOf(false) }
    val colours = TextFieldDefaults.textFieldColors(textColor = textColour())
    // Save refuses a title that is blank after whitespace, such as "   ", and shows the red
    // message. Otherwise it hands onSave a copy with the title and description trimmed, keeping
    // the note's id and date.
    AlertDialog(
        onDismissRequest = onClose,
        title = { CalendarText(note.date) },
        text = {
            Column {
                // The placeholder differs for a note whose id is 0 and for one with any other id.
                // Typing clears the empty-title warning.
                TextField(title, { title = it; empty = false }, placeholder = if (note.id == 0) TitleHintLabel else TitleHintLabelSecond, singleLine = true, colors = colours)
                if (empty) Text(stringResource(R.string.calendar_title_empty), color = Color.Red)
                TextField(description, { description = it }, Modifier.padding(top = 8.dp), label = { Text(stringResource(R.string.calendar_description), color = textColour()) }, colors = colours)
            }
        },
        confirmButton = {
            Button(onClick = { if (title.isBlank()) empty = true else onSave(note.copy(title = title.trim(), description = description.trim())) },
                colors = themeButton(), content = SaveChangesLabel)
        },
        dismissButton = { Button(onClick = onClose, colors = ButtonDefaults.buttonColors(Color.Gray), content = CloseButtonLabel) },
        backgroundColor = calendarBackground()
    )
}

/** A festival of assets/festivals.json. */
private class Festival(val name: String, val date: String, val description: String)

/** The festival route: the festivals of the bundled list. */
fun FestivalDetailsScreen(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) {
    (@Composable { FestivalBody(navController, mainActivity) } as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/**
 * Lists every festival from festivals.json under a top bar. Gson fills Festival by its field names
 * name, date and description.
 */
@Composable
private fun FestivalBody(navController: NavHostController, mainActivity: MainActivity) {
    // remember keeps the parsed list, so the asset is read once while this screen stays composed
    // rather than on every recomposition.
    val festivals = remember {
        mainActivity.assets.open("festivals.json").reader().use { Gson().fromJson(it, Array<Festival>::class.java).toList() }
    }
    Column(Modifier.fillMaxSize().background(calendarBackground())) {
        ScreenTopBar(stringResource(R.string.calendar_festivals), navController)
        LazyColumn {
            items(festivals) { festival ->
                Column(Modifier.fillMaxWidth().padding(12.dp)) {
                    CalendarText(festival.name, size = utils.default_fontSize + 2)
                    CalendarText(festival.date, colour = Color.Gray)
                    CalendarText(festival.description, size = utils.default_fontSize - 2)
                }
                Divider()
            }
        }
    }
}
