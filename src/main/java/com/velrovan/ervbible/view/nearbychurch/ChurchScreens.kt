/*
 * Lists the churches of the bundled churches.json with their distance from the device, and shows a
 * chosen church's details, website and favourite state. FHomeScreen asks for the coarse location
 * permission and stores the result in churchLocation. It then measures the churches with
 * loadChurches and publishes them to utils.homeScreenList. The index picked in its row goes to
 * utils.selectedImagePosition, which description_page and openingTimingDealiedScreen read back, so
 * those screens depend on FHomeScreen having run first. Favourites are written to and read from
 * the Room churches DAO, and favSelectedItem carries a tapped favourite to
 * nearbychurchDescriptionFromMyLib. The shared webviewClicked flag swaps either church screen for
 * the web view.
 */
package com.velrovan.ervbible.view.nearbychurch

import com.velrovan.ervbible.view.commonComponent.ThemedText
import com.velrovan.ervbible.view.commonComponent.WordedIcon
import com.velrovan.ervbible.view.commonComponent.textColour
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import android.location.Location
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.*
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.velrovan.ervbible.Entity.ApiEntity.nearbychurch.long_lat_church.Data
import com.velrovan.ervbible.Entity.roomEntity.favourite_church
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.navigation.navigateBack
import com.velrovan.ervbible.nonScaledSp
import com.velrovan.ervbible.view.MessageBubble2
import com.velrovan.ervbible.view.commonComponent.ScreenTopBar
import com.velrovan.ervbible.view.commonComponent.themeColour
import com.velrovan.ervbible.view.utils

/** The favourite church opened from my library. */
var favSelectedItem: favourite_church? = null

/** True while a church's website shows in the in-app web view. */
val webviewClicked = mutableStateOf(false)

/** Where distances are measured from: the device's (latitude, longitude) when known (lastKnownLocation), else a fixed place. */
var churchLocation: Pair<Double, Double>? = null
/**
 * loadChurches uses this whenever churchLocation is null: before FHomeScreen has stored a
 * location, or when lastKnownLocation found none.
 */
private val fixedPlace = Pair(51.5074, -0.1278)

/** The device's last known location; null when none is known or the location permission is refused. */
fun lastKnownLocation(context: Context): Pair<Double, Double>? {
    // getLastKnownLocation throws a SecurityException without the grant, so a refusal returns null
    // here, and distances then fall back to fixedPlace.
    if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return null
    // Only the network provider's cached fix is read and no new fix is requested, so a device with
    // no recent fix gives null. The ?. chain also covers a null LocationManager.
    return context.getSystemService(LocationManager::class.java)?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)?.let { Pair(it.latitude, it.longitude) }
}

fun loadChurches(context: Context): List<Data> {
    // The location is read once per call, so a later change of churchLocation takes effect only on
    // the next call.
    val (latitude, longitude) = churchLocation ?: fixedPlace
    // distanceBetween writes its result in metres into slot 0 of this array, and the same array is
    // reused for every church.
    val km = FloatArray(1)
    // The whole asset is parsed into an array of Data on every call; use closes the reader before
    // the map runs.
    return context.assets.open("churches.json").reader().use { Gson().fromJson(it, Array<Data>::class.java) }.map {
        Location.distanceBetween(latitude, longitude, it.latitude, it.longitude, km)
        // Each church is replaced by a copy whose distance is in kilometres to one decimal.
        // Locale.US fixes the decimal point, so 12760 m becomes 12.76 and then "12.8" on any
        // device locale.
        it.copy(distance = "%.1f".format(java.util.Locale.US, km[0] / 1000))
    }
}

/**
 * Only APPTHEME value 8 gives the dark colours here; every other theme value gets a white
 * background.
 */
private fun isDark() = utils.APPTHEME == 8
@Composable
private fun ChurchScreen(content: @Composable ColumnScope.() -> Unit) =
    Column(Modifier.fillMaxSize().background(if (isDark()) Color.Black else Color.White), content = content)
/**
 * Image names from the JSON are resolved under assets/churches through the android_asset file URI,
 * which AsyncImage loads directly.
 */
private fun churchImage(image: String) = "file:///android_asset/churches/$image"

/** The church's website (utils.homeChurchUrl) in a WebView; back closes it. */
@Composable
private fun ChurchWebView(backIcon: @Composable () -> Unit) {
    // While the web view shows, system back only clears the flag, so the church screen composes
    // again instead of navigating away.
    BackHandler { webviewClicked.value = false }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(utils.homeChurchUrl, color = Color.White, maxLines = 1) },
            navigationIcon = { IconButton(onClick = { webviewClicked.value = false }) { backIcon() } },
            backgroundColor = themeColour()
        )
        // The factory runs once when the view is created, so the URL is read at that moment, and a
        // later change of utils.homeChurchUrl does not reload it. The plain WebViewClient makes
        // tapped links load inside this view.
        AndroidView(
            { WebView(it).apply { webViewClient = WebViewClient(); loadUrl(utils.homeChurchUrl) } },
            Modifier.fillMaxSize().testTag("churchWebView")
        )
    }
}

/** Leaving a church screen closes its web view. */
@Composable
private fun CloseWebViewOnLeave() = DisposableEffect(Unit) { onDispose { webviewClicked.value = false } }

/**
 * Shows the landline as text that opens the dial pad when tapped. With a null landline or activity
 * it shows an empty string and the click is disabled, which is what lets the two !! in the handler
 * hold.
 */
@Composable
fun ChurchAddressLandlineContent(landline: String?, isDark: Boolean, mainActivity: MainActivity?) {
    Text(
        landline ?: "",
        color = if (isDark) Color.White else Color.Black,
        modifier = Modifier
            .clickable(enabled = landline != null && mainActivity != null) { utils.openDialPad(mainActivity!!, landline!!) }
            .padding(8.dp)
    )
}

/** The opening times of the church at that position of utils.homeScreenList. */
@Composable
fun openingTimingDealiedScreen(position: Int, mainActivity: MainActivity, isDark: Boolean) {
    // Returns without drawing when the position is outside utils.homeScreenList or the entry there
    // is not a Data, as before FHomeScreen has filled the list.
    val church = utils.homeScreenList.getOrNull(position) as? Data ?: return
    // Tablets get size 19 and phones get size 15.
    val size = if (utils.TabDevice(mainActivity)) 19 else 15
    Column(Modifier.padding(8.dp)) {
        church.opening_timings.forEach {
            Text(it.day + ": " + it.timing, color = if (isDark) Color.White else Color.Black, fontSize = size.nonScaledSp)
        }
    }
}

/** The churches near the user: pick one from the row, its bubbles show below. */
@Composable
fun FHomeScreen(mainActivity: MainActivity, navController: NavHostController) {
    // Asked for when the screen opens; the list is read again with the answer.
    var asked by remember { mutableStateOf(false) }
    // The callback sets asked whether the permission was granted or refused, and either answer
    // rebuilds the remembered list below.
    val ask = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { asked = true }
    // Runs once each time the screen enters composition; if the permission is already granted, the
    // result comes back without a prompt.
    LaunchedEffect(Unit) { ask.launch(Manifest.permission.ACCESS_COARSE_LOCATION) }
    // Keyed on asked, so this runs at first composition, usually without a location yet, and again
    // after the permission answer. Each run re-reads the location, re-parses the asset and
    // republishes the list to utils.homeScreenList.
    val churches = remember(asked) { churchLocation = lastKnownLocation(mainActivity); loadChurches(mainActivity).also { utils.homeScreenList = it } }
    // Starts from the last stored selection clamped into the list, so coming back from the details
    // page keeps the same church picked.
    var selected by remember { mutableStateOf(utils.selectedImagePosition.coerceIn(0, churches.size - 1)) }
    // Written on every recomposition, so description_page and openingTimingDealiedScreen read the
    // church picked here.
    utils.selectedImagePosition = selected
    // Placed before the early return below, so leaving while the web view is open still clears the
    // flag.
    CloseWebViewOnLeave()
    // Reading the flag here makes the screen recompose when it changes; the web view then replaces
    // the whole screen until back clears it.
    if (webviewClicked.value) {
        ChurchWebView { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
        return
    }
    ChurchScreen {
        ScreenTopBar("Nearby Churches", navController) {
            // Sends the selected church's name, address and URL as one plain-text message through
            // the system chooser.
            IconButton(onClick = {
                val church = churches[selected]
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, church.church_name + "\n" + church.church_address + "\n" + church.church_url)
                mainActivity.startActivity(Intent.createChooser(send, null))
            }, Modifier.semantics { contentDescription = "Share" }) { WordedIcon("Share", Color.White, ComposableSingletonsFHomeScreen.shareIcon) }
        }
        // A tap on a card sets selected, and the selected card's name is drawn bold.
        LazyRow(contentPadding = PaddingValues(8.dp)) {
            itemsIndexed(churches) { i, church ->
                Column(Modifier.width(160.dp).clickable { selected = i }.padding(8.dp)) {
                    AsyncImage(churchImage(church.image), church.church_name, Modifier.size(144.dp, 96.dp), contentScale = ContentScale.Crop)
                    Text(church.church_name, color = textColour(), fontWeight = if (i == selected) FontWeight.Bold else null)
                    // A formatted distance of "0.0", which means under 50 m from the reference
                    // point, is not shown.
                    if (church.distance != "0.0") Text("${church.distance} km", color = textColour())
                }
            }
        }
        // The bubbles read the selected church from utils, so they are composed anew for each selection.
        key(selected) {
            val church = churches[selected]
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                ThemedText(church.church_address)
                // The details route takes no argument; description_page finds the church through
                // utils.selectedImagePosition, set above.
                TextButton(onClick = { navController.navigate(Screen.churchDescription.route) }) {
                    Text("More details", color = textColour())
                }
                Box(Modifier.fillMaxWidth().padding(top = 8.dp)) { ChurchUrlBubble(Modifier, isDark()) }
                Box(Modifier.fillMaxWidth().padding(top = 8.dp)) { ChurchAddressLandlineBubble(Modifier, church.landline, isDark(), mainActivity) }
                ThemedText("Opening times", Modifier.padding(top = 8.dp), bold = true)
                Box(Modifier.fillMaxWidth()) { ChurchDealingBubble(Modifier, mainActivity, isDark()) }
            }
        }
    }
}

/** The selected church (utils.selectedImagePosition): details, opening times, favourite toggle. */
@Composable
fun description_page(mainActivity: MainActivity, navController: NavHostController) {
    // Leaves the screen empty if utils.homeScreenList was never filled or the stored index no
    // longer fits it.
    val church = utils.homeScreenList.getOrNull(utils.selectedImagePosition) as? Data ?: return
    val dao = AppDatabase.getDatabase(mainActivity).churchesDao()
    // The favourite state is read from the DAO once per entry into composition and then tracked
    // locally; the heart action below keeps the two in step.
    var favourite by remember { mutableStateOf(dao.favourite(church.id) != null) }
    // As in FHomeScreen, this is placed before the web view branch, so leaving the page always
    // closes the web view.
    CloseWebViewOnLeave()
    if (webviewClicked.value) {
        ChurchWebView { WordedIcon("Back", Color.White, ComposableSingletonsDescriptionPage.webViewBackIcon) }
        return
    }
    ChurchScreen {
        // The heart action deletes the row by church id when the church is a favourite, and
        // otherwise inserts a favourite_church built from the Data fields; after either write it
        // flips the local flag.
        TopAppBar(
            title = { Text(church.church_name, color = Color.White, fontSize = (utils.default_fontSize + 2).nonScaledSp) },
            navigationIcon = { IconButton(onClick = { navigateBack(navController) }) { WordedIcon("Back", Color.White, ComposableSingletonsDescriptionPage.topBarBackIcon) } },
            actions = {
                IconButton(onClick = {
                    if (favourite) dao.delete(church.id)
                    else dao.insert(
                        favourite_church(church.id, church.church_name, church.church_description, church.church_address,
                            church.distance, church.phone_no, church.landline, church.image)
                    )
                    favourite = !favourite
                }) {
                    // The icon and its description both follow favourite, so the drawn heart and
                    // the label read to accessibility services change together.
                    Icon(
                        if (favourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        if (favourite) "Remove favourite" else "Add favourite", tint = Color.White
                    )
                }
            },
            backgroundColor = themeColour()
        )
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            AsyncImage(churchImage(church.image), church.church_name, Modifier.fillMaxWidth().height(160.dp), contentScale = ContentScale.Crop)
            ThemedText(church.church_description, Modifier.padding(vertical = 8.dp))
            ThemedText(church.church_address)
            // As in the nearby list, a "0.0" distance is left out.
            if (church.distance != "0.0") ThemedText("${church.distance} km from your location")
            ThemedText("Phone: ${church.phone_no}", Modifier.clickable { utils.openDialPad(mainActivity, church.phone_no) }.padding(vertical = 8.dp))
            Box(Modifier.fillMaxWidth()) { ChurchAddressLandlineBubble(Modifier, church.landline, isDark(), mainActivity) }
            Box(Modifier.fillMaxWidth().padding(top = 8.dp)) { ChurchUrlBubble(Modifier, isDark()) }
            ThemedText("Opening times", Modifier.padding(top = 8.dp), bold = true)
            // Passes the same stored index as church above, so the opening times belong to the
            // church shown on this page.
            openingTimingDealiedScreen(utils.selectedImagePosition, mainActivity, isDark())
        }
    }
}

/** The favourite church chosen in my library (favSelectedItem). */
@Composable
fun nearbychurchDescriptionFromMyLib(mainActivity: MainActivity, navController: NavHostController) {
    // Copied into a local once, so the null check below smart-casts it for every item.
    // favouriteChurches sets favSelectedItem before navigating here.
    val favourite = favSelectedItem
    val isDark = isDark()
    ChurchScreen {
        ScreenTopBar(favourite?.chruch_name ?: "", navController)
        // With no favourite selected, only the top bar with an empty title is shown.
        if (favourite == null) return@ChurchScreen
        LazyColumn(Modifier.padding(16.dp)) {
            item { AsyncImage(churchImage(favourite.image), favourite.chruch_name, Modifier.fillMaxWidth().height(160.dp), contentScale = ContentScale.Crop) }
            item { with(AboutusScreenForFavItem(mainActivity, isDark)) { invoke() } }
            item { Box(Modifier.fillMaxWidth().padding(top = 8.dp)) { with(ChruchAddressForFavBubble(isDark)) { invoke(Modifier) } } }
            item { Box(Modifier.fillMaxWidth().padding(top = 8.dp)) { with(ChruchAddressForFavDistanceBubble(isDark)) { invoke(Modifier) } } }
            item { Box(Modifier.fillMaxWidth().padding(top = 8.dp)) { with(ChruchAddressForFavPhoneBubble(favourite.phone_no, isDark, mainActivity)) { invoke(Modifier) } } }
            item {
                Box(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    MessageBubble2(Modifier, Color.White) {
                        Text(
                            favourite.landline, color = if (isDark) Color.White else Color.Black,
                            modifier = Modifier.clickable(onClick = ChruchAddressForFavLandlineClick(mainActivity, favourite.landline)).padding(8.dp)
                        )
                    }
                }
            }
        }
    }
}

/** The user's favourite churches, for my library: tapping one opens its page. */
@Composable
fun favouriteChurches(mainActivity: MainActivity, navController: NavHostController) {
    // Queried once per entry into composition, so a favourite removed on a description page
    // disappears only when this list is composed again.
    val favourites = remember { AppDatabase.getDatabase(mainActivity).churchesDao().favourites() }
    Column {
        // With no favourites, this text is shown and the forEach below draws nothing.
        if (favourites.isEmpty()) ThemedText("No favourite churches yet", Modifier.padding(16.dp))
        favourites.forEach { favourite ->
            Column(Modifier.fillMaxWidth().clickable {
                // The route carries no argument, so the tapped favourite is handed over through
                // this top-level variable before navigating.
                favSelectedItem = favourite
                navController.navigate(Screen.churchFavDescription.route)
            }.padding(16.dp)) {
                ThemedText(favourite.chruch_name, bold = true)
                ThemedText(favourite.chruch_address)
            }
            Divider()
        }
    }
}
