/*
 * Builds the app's settings screens in Compose. Shared pieces are a page frame, a button, a text
 * field and link rows. The pages cover theme, font size, notifications, reset, rating, legal
 * pages, messages and donations. Most pages are settingsPage calls whose content lambda holds the
 * rows, and link rows move on by Screen routes. Choices are written both to fields of utils, which
 * drawing code reads, and to utils.sharedHelper under string keys, so they last past a restart.
 * Store lists come from bundled JSON through storeItems. Outward actions such as store pages and
 * e-mail go through launch, which turns a missing handler app into a toast.
 */
package com.velrovan.ervbible.view

import com.velrovan.ervbible.view.commonComponent.ThemedText
import com.velrovan.ervbible.view.commonComponent.textColour
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.nonScaledSp
import com.velrovan.ervbible.stubs.BillingStandIn
import com.velrovan.ervbible.view.commonComponent.ScreenTopBar
import com.velrovan.ervbible.view.commonComponent.themeColour
import com.velrovan.ervbible.view.commonComponent.themeColours
import com.velrovan.ervbible.view.splashscreens.FIRST_RUN_DONE
import java.util.Calendar
import kotlin.jvm.functions.Function2

/** The page and text colours of the theme: dark when APPTHEME is 8. */
internal fun pageColour() = if (utils.APPTHEME == 8) Color.Black else Color.White

/** A page of the settings screens: the theme's background, the shared top bar, the content below. */
@Composable
internal fun settingsPage(title: String, nav: NavHostController, content: @Composable ColumnScope.() -> Unit) =
    Column(Modifier.fillMaxSize().background(pageColour())) {
        // The top bar stays fixed while only the inner column scrolls; the 16 dp padding sits
        // inside the scroll, so it moves with the content.
        ScreenTopBar(title, nav)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), content = content)
    }

/**
 * By default the button fills the width. A caller's modifier replaces that fill, as the font size
 * row does with a bare Modifier so its two buttons sit side by side, and 4 dp padding is always
 * added after it. The label uses nonScaledSp, so the system font scale does not change it.
 */
@Composable
internal fun settingsButton(label: String, modifier: Modifier = Modifier.fillMaxWidth(), onClick: () -> Unit) =
    Button(onClick, modifier.padding(4.dp), colors = ButtonDefaults.buttonColors(backgroundColor = themeColour())) {
        Text(label, color = Color.White, fontSize = utils.default_fontSize.nonScaledSp)
    }

/**
 * A full-width outlined field that takes its text colour from textColour(); the caller keeps the
 * value, and onChange receives each edit.
 */
@Composable
internal fun settingsField(value: String, label: String, onChange: (String) -> Unit) =
    OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(label) },
        colors = TextFieldDefaults.outlinedTextFieldColors(textColor = textColour()))

/** Rows that each open a screen. */
@Composable
private fun settingsLinks(nav: NavHostController, vararg links: Pair<String, Screen>) = links.forEach { (label, screen) ->
    Row(Modifier.fillMaxWidth().clickable { nav.navigate(screen.route) }.padding(vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weight pushes the arrow to the right edge; the arrow has a null content description,
        // so only the label is read out.
        ThemedText(label, Modifier.weight(1f))
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = themeColour())
    }
}

/** An item of the bundled store lists (assets/products.json, assets/apps.json); apps have no id or price. */
internal class StoreItem(val id: Int, val name: String, val price: String?, val description: String, val image: String, val url: String)

/**
 * Opens and parses the asset on every call with no cache, so composables wrap it in remember. Gson
 * fills fields by their JSON names, and a missing price stays null, which storeRow shows as the
 * description instead.
 */
internal fun storeItems(context: Context, file: String): List<StoreItem> =
    context.assets.open(file).reader().use { Gson().fromJson(it, Array<StoreItem>::class.java).toList() }

@Composable
internal fun storeRow(item: StoreItem, onClick: () -> Unit) =
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage("file:///android_asset/settings/${item.image}", null, Modifier.size(56.dp))
        Column(Modifier.padding(start = 12.dp)) {
            ThemedText(item.name)
            // Products show their price here, and apps, whose price is null, show their
            // description.
            ThemedText(item.price ?: item.description, size = utils.size12to17)
        }
    }

/**
 * Only ActivityNotFoundException is caught, so a device without a matching app gets a short toast;
 * any other failure still propagates.
 */
internal fun launch(context: Context, intent: Intent) = try {
    context.startActivity(intent)
} catch (e: ActivityNotFoundException) {
    Toast.makeText(context, "No app can open this", Toast.LENGTH_SHORT).show()
}

/** Opens a store or web page by ACTION_VIEW. */
internal fun openUrl(context: Context, url: String) = launch(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

@Composable
fun newSettingScreen(mainActivity: MainActivity, navController: NavHostController) = settingsPage("Settings", navController) {
    settingsLinks(navController, "Theme Colour" to Screen.themeColor, "Notifications" to Screen.notificationSetting,
        "Font Size" to Screen.fontDecoration, "Rate Us" to Screen.rateus, "Reset" to Screen.reset)
}

@Composable
fun themeColorSelectScreen(mainActivity: MainActivity, navController: NavHostController) {
    // theme holds the 1-based number of the chosen colour, first read from utils.APPTHEME.
    var theme by remember { mutableStateOf(utils.APPTHEME) }
    // Keying the page on theme discards and rebuilds it on each choice, so pageColour, which reads
    // utils.APPTHEME rather than Compose state, is drawn again with the new value.
    key(theme) {
        settingsPage("Theme Colour", navController) {
            listOf("Blue", "Green", "Purple", "Red", "Orange", "Teal", "Brown", "Dark").forEachIndexed { i, name ->
                Row(Modifier.fillMaxWidth().clickable {
                    // Theme numbers start at 1: Blue at index 0 becomes 1, and Dark at index 7
                    // becomes 8, the value pageColour turns into a black page.
                    theme = i + 1
                    utils.APPTHEME = theme
                    // The same number is stored under APPTHEME, so the choice outlives the
                    // process.
                    utils.sharedHelper.putInt(mainActivity, "APPTHEME", theme)
                }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Swatches come from themeColours by list index, so that list must follow the
                    // order of the names above.
                    Box(Modifier.size(36.dp).background(themeColours[i], CircleShape))
                    ThemedText(name, Modifier.padding(start = 16.dp).weight(1f))
                    // Only the row whose number equals theme shows the check.
                    if (theme == i + 1) Icon(Icons.Filled.Check, "Selected", tint = themeColours[i])
                }
            }
        }
    }
}

@Composable
fun fontDecorationScreen(mainActivity: MainActivity, navController: NavHostController) {
    // size starts from utils.default_fontSize; each step writes both the global and the stored
    // value.
    var size by remember { mutableStateOf(utils.default_fontSize) }
    fun change(by: Int) {
        // Steps are clamped to 12..30. From 29, A+ gives 30; a further A+ computes 31 and stays at
        // 30, though the value is still written again.
        size = (size + by).coerceIn(12, 30)
        utils.default_fontSize = size
        utils.sharedHelper.putInt(mainActivity, "default_fontSize", size)
    }
    // Rebuilding on size lets the buttons, whose label size reads utils.default_fontSize, pick up
    // the new value along with the shown number.
    key(size) {
        settingsPage("Font Size", navController) {
            ThemedText("In the beginning God created the heaven and the earth.")
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Passing a bare Modifier drops settingsButton's default full width, so both
                // buttons fit in one row.
                settingsButton("A-", Modifier) { change(-1) }
                ThemedText("Font size $size", Modifier.padding(horizontal = 16.dp))
                settingsButton("A+", Modifier) { change(1) }
            }
        }
    }
}

/** Keeps the daily reminder's choice and schedules or cancels its alarm, which opens the notification history. */
internal fun dailyReminder(context: Context, on: Boolean) {
    // The choice is stored as 1 or 0 before scheduling, and notificationScreen reads it back by
    // comparing with 1.
    utils.sharedHelper.putInt(context, "daily_reminder", if (on) 1 else 0)
    val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // The alarm opens MainActivity with OPEN_ROUTE set to the notification history route and
    // FIRED_REMINDER naming the reminder.
    val intent = Intent(context, MainActivity::class.java).putExtra(MainActivity.OPEN_ROUTE, Screen.notificationHistory.route)
        .putExtra(MainActivity.FIRED_REMINDER, "Daily reminder")
    // Request code 12 and the same intent give the same PendingIntent on every call. So the cancel
    // below matches the alarm set earlier, and a new schedule replaces the old one;
    // FLAG_UPDATE_CURRENT refreshes its extras.
    val pending = PendingIntent.getActivity(context, 12, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    // Turning the reminder off only cancels; nothing is scheduled.
    if (!on) return alarms.cancel(pending)
    // The first alarm is today at 08:00:00, or tomorrow once 08:00 has passed: at 09:30 the date
    // is moved forward by one day.
    val at = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        if (timeInMillis < System.currentTimeMillis()) add(Calendar.DATE, 1)
    }
    // Inexact repeating lets the system shift the firing time. RTC_WAKEUP counts wall-clock time
    // and wakes the device, repeating daily from the first time.
    alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, at.timeInMillis, AlarmManager.INTERVAL_DAY, pending)
}

@Composable
fun notificationScreen(mainActivity: MainActivity, navController: NavHostController) = settingsPage("Notifications", navController) {
    // The switch state is read once from storage when the row first composes.
    var on by remember { mutableStateOf(utils.sharedHelper.getInt(mainActivity, "daily_reminder") == 1) }
    // The whole row is the toggle, so the Switch gets a null callback and only shows the state.
    // Each change updates the screen and schedules or cancels the alarm.
    Row(Modifier.fillMaxWidth().toggleable(on) { on = it; dailyReminder(mainActivity, it) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        ThemedText("Daily reminder", Modifier.weight(1f))
        Switch(on, null, colors = SwitchDefaults.colors(checkedThumbColor = themeColour()))
    }
    settingsLinks(navController, "Notification History" to Screen.notificationHistory)
}

@Composable
fun NotificationHistory(mainActivity: MainActivity, navController: NavHostController) = settingsPage("Notification History", navController) {
    // Rows are read once when the screen enters composition and are not refreshed while it stays
    // shown.
    val fired = remember { AppDatabase.getDatabase(mainActivity).notificationHistoryDao().all() }
    if (fired.isEmpty()) ThemedText("No reminders have fired yet")
    fired.forEach {
        ThemedText(it.title)
        // time is taken as epoch milliseconds and shown in the device locale's default date and
        // time format.
        ThemedText(java.text.DateFormat.getDateTimeInstance().format(java.util.Date(it.time)), size = utils.size12to17)
        Divider()
    }
}

@Composable
fun rateusscreen(mainActivity: MainActivity, navController: NavHostController) = settingsPage("Rate Us", navController) {
    // 0 means no star has been chosen, which Submit checks.
    var stars by remember { mutableStateOf(0) }
    var missing by remember { mutableStateOf(false) }
    ThemedText("Enjoying the app? Rate it on the store.", size = utils.rateus_content)
    // Tapping star n sets stars to n and tints stars 1 through n amber: choosing 3 lights three
    // stars and greys two.
    Row {
        (1..5).forEach { n ->
            Icon(Icons.Filled.Star, "$n stars", Modifier.size(44.dp).clickable { stars = n; missing = false },
                tint = if (n <= stars) Color(0xFFFFC107) else Color.Gray)
        }
    }
    // missing is set by Submit with no stars and cleared by tapping any star.
    if (missing) ThemedText("Please choose a rating first")
    settingsButton("Submit") {
        // The market: URL needs a store app; launch shows the toast when none can open it.
        if (stars == 0) missing = true else openUrl(mainActivity, "market://details?id=com.velrovan.ervbible")
    }
}

@Composable
fun resetScreen(mainActivity: MainActivity, navController: NavHostController) {
    // done swaps the prompt for a confirmation, and keying on it rebuilds the page once defaults
    // are restored.
    var done by remember { mutableStateOf(false) }
    key(done) {
        settingsPage("Reset", navController) {
            // return@settingsPage ends the content lambda after the message, so the prompt and
            // button are left out.
            if (done) return@settingsPage ThemedText("Settings restored to defaults")
            ThemedText("Restore the default theme, font size and reminder, and remove your sign-in and favourite products?")
            settingsButton("Restore Defaults") {
                // The alarm is cancelled through its PendingIntent, which clearing stored values
                // would not do; the 0 this writes is then wiped by clear.
                dailyReminder(mainActivity, false)
                // The first run is over: keep its mark, so the next start goes on to home, not the onboarding.
                utils.sharedHelper.clear(mainActivity)
                utils.sharedHelper.putInt(mainActivity, FIRST_RUN_DONE, 1)
                // Favourite products kept in Room are removed too, as the prompt says.
                AppDatabase.getDatabase(mainActivity).settingsDao().clearFavourites()
                // loadSettings runs only after the stored values are cleared and the first-run
                // mark is written back, so it sees just that state.
                utils.loadSettings(mainActivity)
                done = true
            }
        }
    }
}

@Composable
fun settingMenuprivacyandterms(mainActivity: MainActivity, navController: NavHostController) = settingsPage("Privacy and Terms", navController) {
    settingsLinks(navController, "Privacy Policy" to Screen.privacy, "Terms and Conditions" to Screen.termsandCondition, "About Us" to Screen.AboutUs)
}

/** A page bundled in assets/, shown in a WebView; composed through the composer its route hands over. */
private fun bundledPage(title: String, page: String, nav: NavHostController, composer: Composer) =
    (@Composable {
        settingsPage(title, nav) { AndroidView({ WebView(it).apply { loadUrl("file:///android_asset/$page") } }) }
    } as Function2<Composer, Int, Unit>).invoke(composer, 0)

fun Privacypolicy(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) =
    bundledPage("Privacy Policy", "privacy.html", navController, composer)

fun TermsandCondition(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) =
    bundledPage("Terms and Conditions", "terms.html", navController, composer)

fun AboutUs(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) =
    bundledPage("About Us", "about.html", navController, composer)

/** A message sent by an e-mail intent (no address: the addresses are hidden); an empty one is refused. */
@Composable
private fun messageForm(title: String, subject: String, nav: NavHostController, act: MainActivity) = settingsPage(title, nav) {
    // message and empty are remembered inside the page content, so both start fresh each time the
    // form enters composition.
    var message by remember { mutableStateOf("") }
    var empty by remember { mutableStateOf(false) }
    settingsField(message, "Your message") { message = it; empty = false }
    if (empty) ThemedText("Please write your message first")
    settingsButton("Send") {
        // isBlank also refuses a message of only spaces. Otherwise the text goes as typed, with
        // the subject, to whichever mail app handles mailto:.
        if (message.isBlank()) empty = true
        else launch(act, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, message))
    }
}

/**
 * from_screenName ends the subject line: "Home" gives "Feedback from Home".
 */
fun feedback(navController: NavHostController, mainActivity: MainActivity, from_screenName: String, composer: Composer, changed: Int) =
    (@Composable { messageForm("Feedback", "Feedback from $from_screenName", navController, mainActivity) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

/**
 * screentype ends the subject the same way: "Search" gives "Support request from Search".
 */
@Composable
fun talktosupport(mainActivity: MainActivity, navController: NavHostController, screentype: String) =
    messageForm("Talk to Support", "Support request from $screentype", navController, mainActivity)

/** The billing stand-in's answer to a purchase, as the screen shows it. */
internal fun purchaseAnswer(productId: String) =
    if (BillingStandIn.purchase(productId)) "Thank you!" else "Payment not completed: purchases are unavailable"

@Composable
fun fundDonation(mainActivity: MainActivity, navController: NavHostController) = settingsPage("Donation", navController) {
    var answer by remember { mutableStateOf("") }
    ThemedText("Support the app with a donation")
    // Each amount maps to a product id, e.g. 5 to donation_5. The reply replaces the text below,
    // which stays empty until a button is pressed.
    listOf(1, 5, 10).forEach { amount -> settingsButton("Donate $$amount") { answer = purchaseAnswer("donation_$amount") } }
    ThemedText(answer)
}
