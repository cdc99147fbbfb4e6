/*
 * Shows one image from a list passed through navigation. It reads a JSON array of image records
 * from the "imageList" argument, parses it with Gson and URL-decodes every field of every record.
 * It then reads the "index" and "value" arguments and passes the list, both values, the activity
 * and the nav controller to singleimage.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.model.imagecatergoriesData
import com.velrovan.ervbible.view.image.singleimage
import com.velrovan.ervbible.view.utils
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class SingleImageRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.singleimage.route)
        // This reuses the "ImageScreen" back key that ImageShowRoute sets, so both routes share
        // one back condition.
        utils.setScreenBackCondition("ImageScreen")

        // A missing argument arrives here as the text "null", not as a Kotlin null.
        val imageListJson: String =
            backStackEntry.arguments?.getString("imageList").toString()
        val gson = Gson()
        val imageArray: Array<imagecatergoriesData> =
            gson.fromJson(
                imageListJson,
                Array<imagecatergoriesData>::class.java
            )


        // Each field of the image list arrives URL-encoded
        val newimage = imageArray.toList()
            .map { item ->
                imagecatergoriesData(
                    URLDecoder.decode(item.copyright, StandardCharsets.UTF_8.toString()),
                    URLDecoder.decode(item.image, StandardCharsets.UTF_8.toString()),
                    URLDecoder.decode(item.image_id, StandardCharsets.UTF_8.toString()),
                    URLDecoder.decode(item.image_name, StandardCharsets.UTF_8.toString())
                )
            }


        // These are kept as text: index becomes currenturl and value becomes shorturl in the
        // singleimage call.
        val currenturl =
            backStackEntry.arguments?.getString("index").toString()
        val shorturl =
            backStackEntry.arguments?.getString("value").toString()

        singleimage(
            newimage,
            currenturl,
            mainActivity,
            navController,
            shorturl
        )

    }
}
