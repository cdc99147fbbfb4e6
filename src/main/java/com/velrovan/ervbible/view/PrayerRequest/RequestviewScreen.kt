/*
 * Lets the user write prayer requests and see the saved ones, through AppDatabase's prayersDao.
 * The text, a refused flag and the loaded requests live in remembered state. Sending blank text
 * only sets refused. Any other text is trimmed, inserted with today's date, cleared from the field
 * and followed by a reload of the list. The back arrow, send icon, label and heading come from
 * lambdas in ComposableSingletonsRequestview; each is backed by one of the small classes below,
 * which emit their content through the given composer.
 */
package com.velrovan.ervbible.view.PrayerRequest

import com.velrovan.ervbible.view.commonComponent.ThemedText
import com.velrovan.ervbible.view.commonComponent.textColour
import androidx.compose.material.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.navigation.NavHostController
import com.velrovan.ervbible.Entity.roomEntity.prayer_request
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.navigateBack
import com.velrovan.ervbible.view.PrayersScreen
import com.velrovan.ervbible.view.commonComponent.themeColour
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.functions.Function2

/** Writes a prayer request (an empty one is refused) and lists the kept ones, newest first. */
@Suppress("UNCHECKED_CAST")
@Composable
fun Requestview(mainActivity: MainActivity, navController: NavHostController) {
    val dao = AppDatabase.getDatabase(mainActivity).prayersDao()
    var text by remember { mutableStateOf("") }
    var refused by remember { mutableStateOf(false) }
    // Loaded once when the screen is composed, then loaded again after each insert so the new
    // request appears.
    var requests by remember { mutableStateOf(dao.requests()) }
    PrayersScreen("Prayer Request", navController, topBar = {
        TopAppBar(
            title = { ThemedText("Prayer Request", color = Color.White) },
            navigationIcon = { IconButton(onClick = { navigateBack(navController) }, content = ComposableSingletonsRequestview.backArrow as @Composable () -> Unit) },
            backgroundColor = themeColour()
        )
    }) {
        OutlinedTextField(
            value = text,
            onValueChange = { text = it; refused = false },
            modifier = Modifier.fillMaxWidth(),
            colors = TextFieldDefaults.outlinedTextFieldColors(textColor = textColour()),
            label = ComposableSingletonsRequestview.requestLabel as @Composable () -> Unit,
            trailingIcon = {
                IconButton(onClick = {
                    if (text.isBlank()) refused = true else {
                        // With "dd MMM yyyy" and Locale.ENGLISH, the date is a two-digit day, an
                        // English three-letter month and a four-digit year.
                        dao.insert(prayer_request(request = text.trim(), date = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date())))
                        text = ""
                        requests = dao.requests()
                    }
                }, content = ComposableSingletonsRequestview.sendIcon as @Composable () -> Unit)
            }
        )
        // Shown under the field only after a blank send, until the next edit.
        if (refused) ThemedText("Please write your prayer request first.", color = Color.Red)
        (ComposableSingletonsRequestview.requestsHeading as @Composable () -> Unit)()
        requests.forEach {
            ThemedText(it.request)
            ThemedText(it.date, color = Color.Gray)
            Divider()
        }
    }
}

/** The back arrow of the top bar. */
@Suppress("UNCHECKED_CAST")
class RequestviewBackArrow : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
    } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    /**
     * The one shared instance that ComposableSingletonsRequestview wraps as backArrow.
     */
    companion object { val INSTANCE = RequestviewBackArrow() }
}

/** The send icon of the request field. */
@Suppress("UNCHECKED_CAST")
class RequestviewSendIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send", tint = textColour())
    } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    /**
     * The one shared instance that ComposableSingletonsRequestview wraps as sendIcon.
     */
    companion object { val INSTANCE = RequestviewSendIcon() }
}

/** The label of the request field. */
@Suppress("UNCHECKED_CAST")
class RequestviewLabel : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        Text("Your prayer request", color = textColour())
    } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    /**
     * The one shared instance that ComposableSingletonsRequestview wraps as requestLabel.
     */
    companion object { val INSTANCE = RequestviewLabel() }
}

/** The heading of the kept requests. */
@Suppress("UNCHECKED_CAST")
class RequestviewHeading : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        ThemedText("My prayer requests", bold = true)
    } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    /**
     * The one shared instance that ComposableSingletonsRequestview wraps as requestsHeading.
     */
    companion object { val INSTANCE = RequestviewHeading() }
}
