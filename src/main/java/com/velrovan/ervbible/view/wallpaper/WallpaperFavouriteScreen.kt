/*
 * Shows the favourite images in a grid that opens at a given position, each with a button that
 * makes that image the device wallpaper. The body is a composable lambda invoked with the caller's
 * composer. A grid tap opens the single-image view with the "fav" source. The button streams the
 * bundled asset to WallpaperManager and reports the outcome in a toast.
 */
package com.velrovan.ervbible.view.wallpaper

import android.app.WallpaperManager
import android.widget.Toast
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.view.image.ImageGrid
import com.velrovan.ervbible.view.image.ImagesPage
import com.velrovan.ervbible.view.image.assetPath
import com.velrovan.ervbible.view.image.favouriteImages
import com.velrovan.ervbible.view.image.openSingleImage
import com.velrovan.ervbible.view.image.setFindPrevious_Screen
import java.io.IOException
import kotlin.jvm.functions.Function2

/** The favourite images, each with a button that sets it as the wallpaper; backstack_name is the position the list opens at. */
fun wallpaperfavourite(navController: NavHostController, mainActivity: MainActivity, backstack_name: String, composer: Composer, changed: Int) {
    (@Composable {
        // Runs on every composition of this body, passing this screen's route before the grid is
        // built.
        setFindPrevious_Screen(Screen.wallapaperfav.route)
        val list = remember { favouriteImages(mainActivity) }
        ImagesPage("Wallpapers", navController) {
            // A backstack_name that is not a number opens the grid at position 0.
            ImageGrid(list, backstack_name.toIntOrNull() ?: 0, onClick = { openSingleImage(navController, list, it, "fav") }) { item ->
                TextButton({
                    // The try yields the toast text: success when setStream returns, and a failure
                    // message when opening the asset or setting the wallpaper throws IOException.
                    // use closes the stream either way.
                    val message = try {
                        mainActivity.assets.open(assetPath(item.image)).use { WallpaperManager.getInstance(mainActivity).setStream(it) }
                        "Wallpaper set"
                    } catch (e: IOException) {
                        "Could not set the wallpaper"
                    }
                    Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show()
                }) { Text("Set as wallpaper") }
            }
        }
    } as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
