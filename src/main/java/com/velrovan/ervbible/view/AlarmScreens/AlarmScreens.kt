/*
 * Stores alarms in the Room alarm table, lists and edits them, and shows a screen when one fires.
 * The list and edit screens share editAlarmId: the list sets it before navigating to the edit
 * route, and the edit screen reads it once to load that alarm or start a new one at the current
 * time. Each toggle, save, delete and firing goes through scheduleAlarm, which sets or cancels one
 * PendingIntent per alarm id that opens MainActivity with the trigger route. The trigger screen
 * logs the firing to notification history and schedules the next day's occurrence.
 */
package com.velrovan.ervbible.view.AlarmScreens

import android.app.*
import android.content.*
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.*
import androidx.compose.material.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.*
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.*
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.ervbible.*
import com.velrovan.ervbible.R
import com.velrovan.ervbible.Entity.roomEntity.*
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.*
import com.velrovan.ervbible.view.calendarScreen.*
import com.velrovan.ervbible.view.commonComponent.*
import com.velrovan.ervbible.view.utils
import java.util.*

/** The ids of the alarms selected in the alarm list's multi-select mode. */
val mutiSelectAndDeleteAlarm = mutableStateListOf<Int>()

/** The alarm list: time, title and on/off toggle of each; multi-select deletes several. */
@Composable
fun AlarmHomeScreen(mainActivity: MainActivity, navController: NavHostController) {
    // list is read once into state and replaced with a fresh dao.all() after every insert or
    // delete, which is what makes the rows redraw.
    val dao = AppDatabase.getDatabase(mainActivity).alarmDao()
    val isDark = utils.APPTHEME == 8
    var list by remember { mutableStateOf(dao.all()) }
    var selecting by remember { mutableStateOf(false) }
    val select = stringResource(R.string.alarm_select)
    val clear = stringResource(R.string.alarm_clear)
    // Toggles membership: remove returns false when the id was not selected, and only then is it
    // added, so tapping a selected row deselects it.
    val pick = { id: Int -> if (!mutiSelectAndDeleteAlarm.remove(id)) mutiSelectAndDeleteAlarm.add(id) }
    // mutiSelectAndDeleteAlarm is top-level and outlives this screen;
    // ShowAnimationBoxClearSelection is the callback run when the screen leaves composition.
    DisposableEffect(Unit) { onDispose(ShowAnimationBoxClearSelection) }
    Scaffold(
        topBar = {
            TopAppBar(backgroundColor = calendarBackground()) {
                if (selecting) IconButton(onClick = { ShowAnimationBoxClearSelection(); selecting = false }, Modifier.semantics { contentDescription = clear }) { AlarmTopBarClearIcon(isDark)() }
                else IconButton(onClick = ShowAnimationBoxBackAction(navController)) { AlarmTopBarBackIcon(isDark)() }
                // The title reads the size of a snapshot state list, so the count redraws as rows
                // are picked.
                CalendarText(if (selecting) stringResource(R.string.alarm_selected, mutiSelectAndDeleteAlarm.size) else stringResource(R.string.alarm_list),
                    Modifier.weight(1f), utils.default_fontSize + 2)
                // Each selected alarm is first rescheduled with enabled=false, which cancels its
                // PendingIntent, and only then removed from the table; toList copies the ids
                // before the selection is cleared.
                if (selecting) IconButton(onClick = {
                    list.filter { it.id in mutiSelectAndDeleteAlarm }.forEach { scheduleAlarm(mainActivity, it.copy(enabled = false)) }
                    dao.delete(mutiSelectAndDeleteAlarm.toList())
                    ShowAnimationBoxClearSelection(); selecting = false; list = dao.all()
                }) { Icon(Icons.Default.Delete, stringResource(R.string.alarm_delete), tint = textColour()) }
                else IconButton(onClick = { selecting = true }, Modifier.semantics { contentDescription = select }) { WordedIcon("Select", textColour()) { AlarmTopBarMultiSelectIcon(isDark)() } }
            }
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { editAlarmId = 0; navController.navigate(Screen.alarmEdit.route) }, backgroundColor = themeColour()) {
                Icon(Icons.Default.Add, stringResource(R.string.alarm_add), tint = Color.White)
            }
        },
        backgroundColor = calendarBackground()
    ) { padding ->
        if (list.isEmpty()) CalendarText(stringResource(R.string.alarm_none), Modifier.padding(padding).fillMaxWidth().padding(20.dp), colour = Color.Gray)
        // With an empty list the message above is drawn and this column has no items; both use the
        // scaffold padding.
        LazyColumn(Modifier.padding(padding)) {
            // Keying rows by alarm id keeps each row's state with its alarm when list is replaced
            // after a write.
            items(list, key = { it.id }) { alarm ->
                Box(Modifier.fillMaxWidth().clickable {
                    // editAlarmId must be set before navigating, because the edit screen reads it
                    // inside remember when it first composes.
                    if (!selecting) { editAlarmId = alarm.id; navController.navigate(Screen.alarmEdit.route) }
                    else pick(alarm.id)
                }.padding(horizontal = 16.dp, vertical = 10.dp)) {
                    Column(Modifier.align(Alignment.CenterStart)) {
                        CalendarText(alarmTime(alarm.hour, alarm.minute), size = utils.default_fontSize + 10)
                        CalendarText(alarm.title, colour = Color.Gray)
                    }
                    // Outside select mode the switch stores the toggled copy, passes it to
                    // scheduleAlarm to set or cancel it, then reloads list.
                    AnimatedVisibility(!selecting, Modifier.align(Alignment.CenterEnd)) {
                        with(AlarmItemsToggle(alarm.enabled, this@Box, { on ->
                            alarm.copy(enabled = on).let { dao.insert(it); scheduleAlarm(mainActivity, it) }; list = dao.all()
                        }, themeColour(), isDark)) { invoke() }
                    }
                    // In select mode a radio button replaces the switch, checked when the alarm's
                    // id is in the shared selection list.
                    AnimatedVisibility(selecting, Modifier.align(Alignment.CenterEnd)) {
                        with(AlarmItemsRadioButton(alarm.id in mutiSelectAndDeleteAlarm, { pick(alarm.id) }, isDark)) { invoke() }
                    }
                }
                Divider()
            }
        }
    }
}

/** A switch: a rounded track with a round thumb that slides to the on side. */
@Composable
fun CustomToggleButton(selected: Boolean, modifier: Modifier, onUpdate: (Boolean) -> Unit, enableColor: Color, unEnableColor: Color, isDark: Boolean) {
    // The 46dp track with 3dp padding leaves 40dp inside; a 20dp thumb at offset 0dp sits on the
    // left and at 20dp fills the right half, so the slide spans exactly the free space.
    val thumb by animateDpAsState(if (selected) 20.dp else 0.dp, label = "thumb")
    // toggleable with Role.Switch makes the whole track one tap target that reports the inverted
    // value to onUpdate; the switch keeps no state of its own.
    Box(modifier.size(46.dp, 26.dp).clip(RoundedCornerShape(13.dp)).background(if (selected) enableColor else unEnableColor)
        .toggleable(selected, role = Role.Switch, onValueChange = onUpdate).padding(3.dp)) {
        Box(Modifier.offset(x = thumb).size(20.dp).background(if (isDark) Color.LightGray else Color.White, CircleShape))
    }
}

/** The alarm that the edit screen opens (0: a new one); set by the alarm list. */
var editAlarmId = 0

/** The extra of the alarm's intent that names the alarm that fired. */
const val ALARM_ID = "alarm_id"

/**
 * Zero-padded 24-hour text: hour 7, minute 5 gives 07:05; Locale.US keeps the digits ASCII
 * whatever the device locale.
 */
fun alarmTime(hour: Int, minute: Int) = String.format(Locale.US, "%02d:%02d", hour, minute)

/** Schedules the alarm's next time (it opens the trigger screen), or cancels it when it is off. */
fun scheduleAlarm(context: Context, alarm: alarms) {
    val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // ALARM_ID is the extra that AlarmTriggerScreen reads back from mainActivity.intent.
    val intent = Intent(context, MainActivity::class.java).putExtra(MainActivity.OPEN_ROUTE, Screen.alarmTrigger.route)
        .putExtra(ALARM_ID, alarm.id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // The alarm id is the request code, so each alarm gets its own PendingIntent and the same id
    // finds it again for cancel; FLAG_UPDATE_CURRENT replaces the stored extras.
    val pending = PendingIntent.getActivity(context, alarm.id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    // A disabled alarm is only cancelled, through an intent built with the same id so that it
    // matches.
    if (!alarm.enabled) return manager.cancel(pending)
    val at = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, alarm.hour); set(Calendar.MINUTE, alarm.minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        // Seconds and millis are zeroed first, so a time at or before now moves to tomorrow: at
        // 14:30:05 an alarm for 07:00 or 14:30 is set for the next day, and one for 14:31 for
        // today.
        if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
    }.timeInMillis
    // canScheduleExactAlarms exists only from API 31, so the version check must come first;
    // without exact-alarm permission the plain set call lets the system deliver the alarm late.
    if (Build.VERSION.SDK_INT < 31 || manager.canScheduleExactAlarms()) manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pending)
    else manager.set(AlarmManager.RTC_WAKEUP, at, pending)
}

/** Edits alarm [editAlarmId] (or a new one); Save keeps and schedules it. */
@Composable
fun AlarmEditScreen(mainActivity: MainActivity, navController: NavHostController) {
    val dao = AppDatabase.getDatabase(mainActivity).alarmDao()
    val isDark = utils.APPTHEME == 8
    // Read once per entry of this screen; when dao.get returns null, a new enabled alarm is made
    // at the current hour and minute with an empty title.
    val alarm = remember {
        dao.get(editAlarmId) ?: Calendar.getInstance().let { alarms(hour = it.get(Calendar.HOUR_OF_DAY), minute = it.get(Calendar.MINUTE), title = "", enabled = true) }
    }
    // Edits go to these copies, so nothing is stored until Save, and leaving by back discards
    // them.
    var hour by remember { mutableStateOf(alarm.hour) }
    var minute by remember { mutableStateOf(alarm.minute) }
    var title by remember { mutableStateOf(alarm.title) }
    var enabled by remember { mutableStateOf(alarm.enabled) }
    val defaultTitle = stringResource(R.string.alarm_screen)
    Column(Modifier.fillMaxSize().background(calendarBackground())) {
        ScreenTopBar(defaultTitle, navController)
        CalendarText(alarmTime(hour, minute), Modifier.fillMaxWidth().clickable {
            // The picker opens at the current values in 24-hour mode and writes both fields when
            // confirmed.
            TimePickerDialog(mainActivity, { _, h, m -> hour = h; minute = m }, hour, minute, true).show()
        }.padding(20.dp), utils.default_fontSize + 30)
        TextField(title, { title = it }, Modifier.fillMaxWidth().padding(16.dp), label = { Text(stringResource(R.string.alarm_name), color = textColour()) },
            singleLine = true, colors = TextFieldDefaults.textFieldColors(textColor = textColour()))
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            CalendarText(stringResource(R.string.alarm_on), Modifier.weight(1f))
            CustomToggleButton(enabled, Modifier, { enabled = it }, themeColour(), if (isDark) Color.Gray else Color.LightGray, isDark)
        }
        // A blank or space-only title is saved as the screen's default title; the id returned by
        // insert is put on the copy before scheduling, so a new alarm's PendingIntent uses its
        // stored id.
        Button(onClick = {
            val saved = alarm.copy(hour = hour, minute = minute, title = title.trim().ifEmpty { defaultTitle }, enabled = enabled)
            scheduleAlarm(mainActivity, saved.copy(id = dao.insert(saved).toInt()))
            navigateBack(navController)
        }, Modifier.fillMaxWidth().padding(16.dp), colors = themeButton()) { ButtonText(R.string.alarm_save) }
    }
}

/** Shown when the alarm its intent names fires; kept in the notification history. */
@Composable
fun AlarmTriggerScreen(mainActivity: MainActivity, navController: NavHostController) {
    val db = AppDatabase.getDatabase(mainActivity)
    // The id comes from the activity's launch intent, 0 when the extra is absent; when get returns
    // null the screen shows only the icon and button.
    val alarm = remember { db.alarmDao().get(mainActivity.intent.getIntExtra(ALARM_ID, 0)) }
    // rememberSaveable keeps its result across recreation such as rotation, so the history row is
    // written and the alarm rescheduled once per screen. Rescheduling right after firing finds the
    // time already passed and sets it for the next day.
    rememberSaveable {
        alarm?.let { db.notificationHistoryDao().insert(notification_history(title = it.title, time = System.currentTimeMillis())); scheduleAlarm(mainActivity, it) }
        true
    }
    Column(Modifier.fillMaxSize().background(calendarBackground()).padding(20.dp), Arrangement.spacedBy(20.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Icon(Icons.Default.Notifications, null, Modifier.size(80.dp), themeColour())
        if (alarm != null) {
            CalendarText(alarmTime(alarm.hour, alarm.minute), size = utils.default_fontSize + 30)
            CalendarText(alarm.title, size = utils.default_fontSize + 4)
        }
        // When navigateBack returns false the activity is finished instead.
        Button(onClick = { if (!navigateBack(navController)) mainActivity.finish() }, colors = themeButton()) { ButtonText(R.string.alarm_dismiss) }
    }
}
