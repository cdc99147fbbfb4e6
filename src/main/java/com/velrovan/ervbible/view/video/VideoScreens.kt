/*
 * Lists bundled videos and plays them. videoCategories parses categories and videos from the
 * assets JSON for each screen that needs them. videocategory lists the categories, video_show
 * lists the videos of one, and openVideo builds the play route. videoplaydemo finds its video by
 * category name and name, copies the asset to the cache, plays it in a VideoView and toggles a
 * favourite row through imagesDao. favvideoplaydemo lists those rows and opens them through the
 * same route.
 */
package com.velrovan.ervbible.view.video

import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.velrovan.ervbible.Entity.roomEntity.favourite_video
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.commonComponent.themeColour
import com.velrovan.ervbible.view.image.ImagesPage
import com.velrovan.ervbible.view.image.ImagesText
import java.io.File
import kotlin.jvm.functions.Function2

/** A video category of assets/imagesvideo.json; video is the asset path of the (placeholder) file. */
class VideoCategory(val category_id: String, val category_name: String, val videos: List<Video>)
/**
 * One video. Gson fills the three fields by matching JSON keys to these field names.
 */
class Video(val video_id: String, val name: String, val video: String)

/**
 * Reads and parses the whole file on every call and closes the reader afterwards. The screens keep
 * the result in remember.
 */
fun videoCategories(context: Context): List<VideoCategory> =
    context.assets.open("imagesvideo.json").reader().use { Gson().fromJson(it, Array<VideoCategory>::class.java).toList() }

/** A list of rows with a play icon. */
@Composable
fun <T> VideoList(list: List<T>, empty: String, label: (T) -> String, onClick: (T) -> Unit) {
    // The empty message is drawn above the list, which is still composed with no rows.
    if (list.isEmpty()) ImagesText(empty, Modifier.fillMaxWidth().padding(24.dp))
    LazyColumn {
        // Padding comes after clickable, so the whole padded row responds to taps. A divider
        // follows every row.
        items(list) { item ->
            Row(Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.PlayArrow, null, tint = themeColour())
                ImagesText(label(item), Modifier.padding(start = 12.dp))
            }
            Divider()
        }
    }
}

/**
 * Each value is percent-encoded, so characters such as & or ? in a name cannot break the query
 * string.
 */
fun openVideo(navController: NavHostController, name: String, videoId: String, category: String) =
    navController.navigate(Screen.videoplay.route + "?index=" + Uri.encode(name) + "&video_id=" + Uri.encode(videoId) + "&category_name1=" + Uri.encode(category))

/** The video categories. */
@Composable
fun videocategory(navController: NavHostController, mainActivity: MainActivity) {
    val categories = remember { videoCategories(mainActivity) }
    ImagesPage("Videos", navController, actions = {
        IconButton(onClick = { navController.navigate(Screen.videofav.route) }) { Icon(Icons.Filled.Favorite, "Favourite videos", tint = Color.White) }
    }) {
        VideoList(categories, "No videos", { it.category_name }) {
            navController.navigate(Screen.videoshow.route + "?category_id=" + Uri.encode(it.category_id) + "&category_name=" + Uri.encode(it.category_name))
        }
    }
}

/** The videos of one category. */
@Composable
fun video_show(navController: NavHostController, mainActivity: MainActivity, category_id: String?, category_name: String?) {
    // An unknown or missing category id yields an empty list and the "No videos" message.
    val videos = remember { videoCategories(mainActivity).firstOrNull { it.category_id == category_id }?.videos.orEmpty() }
    ImagesPage(category_name ?: "Videos", navController) {
        VideoList(videos, "No videos", { it.name }) { openVideo(navController, it.name, it.video_id, category_name.orEmpty()) }
    }
}

/** Plays video name of category in a VideoView, with a favourite toggle kept in the database. */
fun videoplaydemo(mainActivity: MainActivity, navController: NavHostController, name: String?, category: String?, composer: Composer, changed: Int) {
    (@Composable {
        val dao = remember { AppDatabase.getDatabase(mainActivity).imagesDao() }
        // The lookup is by category name and video name, and the first match wins. It is null when
        // nothing matches, which hides the favourite button.
        val video = remember { videoCategories(mainActivity).firstOrNull { it.category_name == category }?.videos?.firstOrNull { it.name == name } }
        // The heart starts filled when any stored favourite has this video's id.
        var favourite by remember { mutableStateOf(dao.favouriteVideos().any { it.video_id == video?.video_id }) }
        // The database row is written or deleted first, then the local flag flips, so the icon
        // follows without reloading the favourites.
        ImagesPage(name ?: "", navController, actions = {
            if (video != null) IconButton(onClick = {
                if (favourite) dao.deleteVideo(video.video_id) else dao.insertVideo(favourite_video(video.video_id, video.name, category.orEmpty()))
                favourite = !favourite
            }) { Icon(if (favourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, "Favourite", tint = Color.White) }
        }) {
            ImagesText(category.orEmpty(), Modifier.fillMaxWidth().padding(8.dp))
            if (video == null) ImagesText("Video not found", Modifier.fillMaxWidth())
            else AndroidView({ context ->
                // The player reads a file, so the bundled video is copied out of the assets once.
                val file = File(context.cacheDir, video.video.substringAfterLast('/'))
                // The cache file takes the asset's last path segment: "videos/a.mp4" becomes a.mp4
                // in cacheDir.
                if (!file.exists()) context.assets.open(video.video).use { input -> file.outputStream().use { input.copyTo(it) } }
                VideoView(context).apply {
                    // The media controller is anchored to this VideoView.
                    setMediaController(MediaController(context).also { it.setAnchorView(this) })
                    setVideoPath(file.path)
                    // start() runs in the factory, so playback begins as soon as the view is
                    // created. onRelease stops it when the view leaves the composition.
                    start()
                }
            }, Modifier.fillMaxWidth().height(240.dp), onRelease = { it.stopPlayback() })
        }
    } as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** The favourite videos; a tap plays one. */
@Composable
fun favvideoplaydemo(mainActivity: MainActivity, navController: NavHostController) {
    // Favourites are read once per entry into composition. Each row keeps its own category name,
    // which openVideo passes on so the player can find the video.
    val list = remember { AppDatabase.getDatabase(mainActivity).imagesDao().favouriteVideos() }
    ImagesPage("Favourite videos", navController) {
        VideoList(list, "No favourite videos yet", { it.name }) { openVideo(navController, it.name, it.video_id, it.category_name) }
    }
}
