/*
 * Picks and draws one image for several screens: a downloaded entry chosen from the
 * popupimageEntity_viewmodel lists, or the bundled R.drawable.popup_backupimage. Seven composables
 * follow the same path: call workWithImageDownload, check the stored POPUP_IMAGE_APPID string, ask
 * the viewmodel whether any images exist, build two candidate lists that fall back to an id -1
 * placeholder, remember one random pick, and render it with Coil's SubcomposeAsyncImage. The
 * global adchanger.value can hide the image entirely. A successful load calls updateLoadedImage,
 * so the viewmodel's flag is shared state between these functions. They differ mainly in sizing
 * and in whether adchanger.value gates the no-images fallback.
 */
package com.velrovan.ervbible

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.velrovan.ervbible.Entity.roomEntity.popupimageentity
import com.velrovan.ervbible.view.checkForInternet
import com.velrovan.ervbible.view.home.adchanger
import com.velrovan.ervbible.view.home.workWithImageDownload
import com.velrovan.ervbible.view.utils
import com.velrovan.ervbible.viewModel.popupimageEntity_viewmodel

/**
 * Draws one image inside the caller's modifier. The result is the bundled drawable, nothing at
 * all, or a downloaded entry, depending on the stored app id, the viewmodel's lists,
 * checkForInternet and adchanger.value.
 */
@Composable
 fun imagechangeforAlert(modifier: Modifier, mainActivity: MainActivity, popupImageViewmodelObj: popupimageEntity_viewmodel) {

    // This call is not wrapped in a remembered or launched effect, so it runs on every composition
    // and recomposition, before any branch is chosen.
    workWithImageDownload(mainActivity = mainActivity)

    // A null or empty POPUP_IMAGE_APPID skips the viewmodel entirely and goes to the final else,
    // which can only show the bundled drawable or nothing.
    if (!utils.sharedHelper.getString(mainActivity, "POPUP_IMAGE_APPID").isNullOrEmpty())
    {

        // When the viewmodel reports no images, the bundled drawable stands in. If adchanger.value
        // is true, this function emits no UI at all.
        if (!popupImageViewmodelObj.checkIfTheImageIsHere())
        {
            if (!adchanger.value) {
                Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }
        else
        {
            // This list feeds the offline pick. If the call returns null or an empty list, a
            // one-entry list holding a placeholder with id -1 replaces it, because random() throws
            // on an empty collection.
            val loadedImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()) {
                listOf(popupimageentity(-1,"","","","",false))

            } else {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }

            // Fallback chain for the online pick: the list for false if it has entries, then the
            // list for true, then the id -1 placeholder. Example: the false list is empty and the
            // true list holds three entries, so online the pick is one of those three.
            val yetToLoadImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty())
            {
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty())
                {
                    listOf(popupimageentity(-1,"","","","",false))

                }
                else
                {
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

                }
            }
            else
            {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }

            // Online, the pick comes from the not-yet-loaded list. Offline, it comes only from
            // entries flagged as loaded, which is the flag the success branch below sets. The pick
            // is remembered, so recomposition keeps the same entry.
            val imageObj = remember { if (checkForInternet(mainActivity))
            {
                // remember has no keys, so checkForInternet is consulted only on the first
                // composition. A later change in connectivity or in either list keeps the old pick
                // until this call leaves the composition.
                yetToLoadImageArrayList.random()
            }
            else
            {
                loadedImageArrayList.shuffled().random()
            } }

            // adchanger.value is read again on every composition, so changing it removes or
            // restores the image without changing the remembered pick.
            if (!adchanger.value)
            {
                // The trailing lambda replaces Coil's default rendering, so what appears in each
                // load state is decided below rather than by the library.
                SubcomposeAsyncImage(
                        model = imageObj.image,
                        contentDescription = "",
                        modifier = modifier
                            .padding(start = 5.dp, end = 5.dp),
                        contentScale = ContentScale.Fit
                ) {

                    // painter.state is observable, so the lambda recomposes as the request moves
                    // between states.
                    val painterState = painter.state

                    // Loading and Error both show the bundled drawable, so a slow download and a
                    // failed one look the same. Here the drawable reuses the caller's modifier
                    // with no size added.
                    if (painterState is AsyncImagePainter.State.Loading || painterState is AsyncImagePainter.State.Error)
                    {
                        Image(
                                painter = painterResource(id = R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = modifier
                        )
                    }
                    else
                    {
                        // The else branch covers every state other than Loading and Error, which
                        // in Coil means Success or Empty. The id check keeps the placeholder out
                        // of the viewmodel; a real entry is marked with true, which is the
                        // argument the offline list above is read with.
                        if (imageObj.id!=-1)
                            // This runs during composition, so it repeats each time this branch
                            // recomposes for the same id.
                            popupImageViewmodelObj.updateLoadedImage (true, imageObj.id)

                        SubcomposeAsyncImageContent() // display the image

                    }
                }
            }
        }
    }
    else
    {
       // Without the app id, offline always shows the drawable, even when adchanger.value is true.
       // Online, a true adchanger.value hides it. Example: offline with adchanger.value true gives
       // the drawable; online with the same value gives nothing.
       if (!checkForInternet(mainActivity))
       {
           Image(
               painter = painterResource(id = R.drawable.popup_backupimage),
               contentDescription = "",
               modifier = modifier

           )
       }
        else

        {
            if (!adchanger.value) {
                Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier

                )
            }
        }

    }

}


/**
 * Same flow as imagechangeforAlert. The only change is that the loading and error drawable appends
 * a fixed 300 by 300 dp size to the caller's modifier.
 */
@Composable
 fun imagechangeforAlertJesus(modifier: Modifier, mainActivity: MainActivity, popupImageViewmodelObj: popupimageEntity_viewmodel) {

    // Runs on each recomposition, like the other callers, before the app id check.
    workWithImageDownload(mainActivity = mainActivity)

    // An empty or missing stored app id bypasses the viewmodel and uses the final else branch.
    if (!utils.sharedHelper.getString(mainActivity,
            "POPUP_IMAGE_APPID"
        ).isNullOrEmpty()
    )
    {

        // No images reported and adchanger.value false gives the drawable; adchanger.value true
        // gives nothing.
        if (!popupImageViewmodelObj.checkIfTheImageIsHere())
        {
            if (!adchanger.value) {
                Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }
        else
        {
            // The placeholder with id -1 guarantees at least one element for the offline random
            // pick.
            val loadedImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()) {
                listOf(popupimageentity(-1,"","","","",false))

            } else {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }

            // The online list prefers entries from the false call and only borrows the true list
            // when that is empty.
            val yetToLoadImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty())
            {
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty())
                {
                    listOf(popupimageentity(-1,"","","","",false))

                }
                else
                {
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

                }
            }
            else
            {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }

            val imageObj = remember { if (checkForInternet(mainActivity))
            {
                // The pick is made once per composition lifetime, so the user sees one image per
                // appearance of this composable.
                yetToLoadImageArrayList.random()
            }
            else
            {
                loadedImageArrayList.shuffled().random()
            } }

            // This gate also covers the loading and error fallback, since that fallback lives
            // inside this image's content lambda.
            if (!adchanger.value)
            {
                SubcomposeAsyncImage(
                        model = imageObj.image,
                        contentDescription = "",
                        modifier = modifier
                            .padding(start = 5.dp, end = 5.dp),
                        contentScale = ContentScale.Fit
                ){

                    val painterState = painter.state

                    // Loading and Error share one fallback, so no error message is ever shown.
                    if (painterState is AsyncImagePainter.State.Loading || painterState is AsyncImagePainter.State.Error)
                    {
                        // The caller's modifier comes first, so its own size constraints still
                        // apply before the 300 dp size is added.
                        Image(
                                painter = painterResource(id = R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = modifier.height(300.dp).width(300.dp)

                        )
                    }
                    else
                    {
                        // Only real entries reach the viewmodel; the id -1 placeholder is never
                        // marked.
                        if (imageObj.id!=-1)
                            popupImageViewmodelObj.updateLoadedImage(true, imageObj.id)

                        SubcomposeAsyncImageContent() // display the image

                    }
                }
            }

        }
    }
    else
    {
        // The offline branch ignores adchanger.value; only the online branch checks it.
        if (!checkForInternet(mainActivity))
        {
            Image(
                painter = painterResource(id = R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = modifier

            )
        }
        else

        {
            if (!adchanger.value) {
                Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier

                )
            }
        }
    }

}

/**
 * Same flow as imagechangeforAlertJesus, but the parameters come in a different order: the
 * viewmodel before the activity. Callers that pass arguments by position must follow this order.
 */
@Composable
 fun imagechangeforAlertBookmark(modifier: Modifier, popupImageViewmodelObj: popupimageEntity_viewmodel, mainActivity: MainActivity) {

    // Repeated on each recomposition, as in the other functions.
    workWithImageDownload(mainActivity = mainActivity)

    if (!utils.sharedHelper.getString(mainActivity, "POPUP_IMAGE_APPID").isNullOrEmpty())
    {
        // If the viewmodel has no images, the drawable is shown unless adchanger.value is true.
        if (!popupImageViewmodelObj.checkIfTheImageIsHere())
        {
            if (!adchanger.value) {
                Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }
        else
        {
            // If the true list is empty, the placeholder stands in so the offline pick cannot
            // throw.
            val loadedImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()) {
                listOf(popupimageentity(-1,"","","","",false))

            } else {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }

            // If the false list is empty, the true list is reused for the online pick, so an
            // already loaded image can be chosen again online.
            val yetToLoadImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty())
            {
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty())
                {
                    listOf(popupimageentity(-1,"","","","",false))

                }
                else
                {
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

                }
            }
            else
            {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }

            val imageObj = remember { if (checkForInternet(mainActivity))
            {
                // Chosen only on the first composition; later recompositions reuse the same entry.
                yetToLoadImageArrayList.random()
            }
            else
            {
                loadedImageArrayList.shuffled().random()
            } }



           // Evaluated after the pick, so the pick still happens even when nothing is drawn.
           if (!adchanger.value)
           {
               SubcomposeAsyncImage(
                       model = imageObj.image,
                       contentDescription = "",
                       modifier = modifier
                           .padding(start = 5.dp, end = 5.dp),
                       contentScale = ContentScale.Fit
               ){

                   val painterState = painter.state

                   // This fallback passes ContentScale.Fit explicitly, keeping the drawable's
                   // aspect ratio inside the 300 by 300 dp box.
                   if (painterState is AsyncImagePainter.State.Loading || painterState is AsyncImagePainter.State.Error)
                   {
                       Image(
                               painter = painterResource(id = R.drawable.popup_backupimage),
                               contentDescription = "",
                               modifier = modifier.height(300.dp).width(300.dp),
                               contentScale = ContentScale.Fit
                       )
                   }
                   else
                   {
                       // Marks the entry as loaded for the offline pick; the placeholder id -1 is
                       // excluded.
                       if (imageObj.id!=-1)
                           popupImageViewmodelObj.updateLoadedImage(true, imageObj.id)
                       SubcomposeAsyncImageContent() // display the image
                   }
               }
           }
        }
    }
    else
    {
        // Without the app id, offline always draws the drawable, and online it depends on
        // adchanger.value.
        if (!checkForInternet(mainActivity))
        {
            Image(
                painter = painterResource(id = R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = modifier

            )
        }
        else

        {
            if (!adchanger.value) {
                Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier

                )
            }
        }
    }
}

/**
 * Behaves the same as imagechangeforAlertJesus, including the 300 by 300 dp loading and error
 * drawable appended to the caller's modifier.
 */
@Composable
 fun imagechangeforAlertDailyverse(modifier: Modifier, mainActivity: MainActivity, popupImageViewmodelObj: popupimageEntity_viewmodel) {

    // Runs before every check, on each recomposition.
    workWithImageDownload(mainActivity = mainActivity)

    if (!utils.sharedHelper.getString(mainActivity, "POPUP_IMAGE_APPID").isNullOrEmpty())
    {

        // A false result from the viewmodel short-circuits to the drawable, which adchanger.value
        // can still hide.
        if (!popupImageViewmodelObj.checkIfTheImageIsHere())
        {
            if (!adchanger.value) {
                Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }
        else
        {
            // The offline candidates come from the true call, or from the single placeholder when
            // there are none.
            val loadedImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()) {
                listOf(popupimageentity(-1,"","","","",false))

            } else {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }

            // Online candidates: the false list, else the true list, else the placeholder.
            // Example: both lists empty, so the pick is the placeholder and its id -1 blocks the
            // viewmodel update.
            val yetToLoadImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty())
            {
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty())
                {
                    listOf(popupimageentity(-1,"","","","",false))

                }
                else
                {
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

                }
            }
            else
            {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }

            val imageObj = remember { if (checkForInternet(mainActivity))
            {
                // The remembered value survives recomposition, so the state reads above do not
                // change which entry is shown.
                yetToLoadImageArrayList.random()
            }
            else
            {
                loadedImageArrayList.shuffled().random()
            } }


            // When true, neither the downloaded image nor its fallback is composed.
            if (!adchanger.value)
            {

                SubcomposeAsyncImage(
                        model = imageObj.image,
                        contentDescription = "",
                        modifier = modifier
                            .padding(start = 5.dp, end = 5.dp),
                        contentScale = ContentScale.Fit
                ){

                    val painterState = painter.state

                    // Any state other than Loading or Error falls through to the real content.
                    if (painterState is AsyncImagePainter.State.Loading || painterState is AsyncImagePainter.State.Error)
                    {
                        Image(
                                painter = painterResource(id = R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = modifier.height(300.dp).width(300.dp))

                    }
                    else
                    {
                        // The update happens every time the success branch is composed, not just
                        // once.
                        if (imageObj.id!=-1)
                            popupImageViewmodelObj.updateLoadedImage(true, imageObj.id)

                        SubcomposeAsyncImageContent() // display the image

                    }
                }
            }
        }
    }
    else
    {
        // Offline with no app id shows the drawable regardless of adchanger.value.
        if (!checkForInternet(mainActivity))
        {
            Image(
                painter = painterResource(id = R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = modifier

            )
        }
        else

        {
            if (!adchanger.value) {
                Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier

                )
            }
        }
    }

}

/**
 * Has no modifier parameter and gets the viewmodel itself. When no images exist, it draws the
 * drawable unconditionally with FillBounds, so adchanger.value does not gate that case.
 */
@Composable
 fun menuScreenHomePopupVerse(mainActivity: MainActivity) {

    // ViewModelProvider scoped to the activity returns the same instance for that activity on each
    // call, so the loaded flags written here are visible to other users of that instance.
    val popupImageViewmodelObj = ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java)

    // Runs on every recomposition, as in the functions above.
    workWithImageDownload(mainActivity = mainActivity)

    if (!utils.sharedHelper.getString(mainActivity, "POPUP_IMAGE_APPID").isNullOrEmpty())
    {

        if (!popupImageViewmodelObj.checkIfTheImageIsHere())
        {


            // Unlike the modifier-taking variants, this drawable is not gated by adchanger.value.
            // FillBounds stretches it to whatever size its parent allows.
            Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds)

        }

        else
        {

            // The placeholder list keeps the offline random pick from throwing on an empty result.
            val loadedImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()) {
                listOf(popupimageentity(-1,"","","","",false))

            } else {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }

            // Same online fallback chain as the other functions: false list, then true list, then
            // placeholder.
            val yetToLoadImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty())
            {
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty())
                {
                    listOf(popupimageentity(-1,"","","","",false))

                }
                else
                {
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

                }
            }
            else
            {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }

            val imageObj = remember { if (checkForInternet(mainActivity))
            {
                // Picked once and remembered; connectivity is not rechecked on recomposition.
                yetToLoadImageArrayList.random()
            }
            else
            {
                loadedImageArrayList.shuffled().random()
            } }

            // A true adchanger.value hides both the image and its loading or error fallback.
            if (!adchanger.value)
            {

                // The modifier starts from a fresh Modifier, so only the 5 dp side padding shapes
                // this image.
                SubcomposeAsyncImage(
                        model = imageObj.image,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 5.dp, end = 5.dp),
                        contentScale = ContentScale.Fit
                ){

                    val painterState = painter.state

                    if (painterState is AsyncImagePainter.State.Loading || painterState is AsyncImagePainter.State.Error)
                    {
                        // A local 300 by 300 dp modifier sizes only the loading and error
                        // drawable.
                        val modifier = Modifier.height(300.dp).width(300.dp)
                        Image(
                                painter = painterResource(id = R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = modifier,
                                contentScale = ContentScale.Fit
                        )
                    }
                    else
                    {
                        // The id check keeps the placeholder from being marked as loaded.
                        if (imageObj.id!=-1)
                            popupImageViewmodelObj.updateLoadedImage(true, imageObj.id)

                        SubcomposeAsyncImageContent() // display the image

                    }
                }
            }

        }
    }
    else
    {
        // Without the app id, offline shows the drawable at its intrinsic size because the
        // modifier is bare.
        if (!checkForInternet(mainActivity))
        {
            Image(
                painter = painterResource(id = R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = Modifier

            )
        }
        else

        {
            if (!adchanger.value) {
                Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = Modifier

                )
            }
        }
    }
}


/**
 * Has no modifier parameter. The downloaded image is fixed at 360 by 360 dp and stretched with
 * FillBounds, and the no-images drawable is drawn regardless of adchanger.value.
 */
@Composable
 fun readingplanOneDayCompleted(mainActivity: MainActivity,  popupImageViewmodelObj: popupimageEntity_viewmodel) {


    // Called before any check, on every recomposition.
    workWithImageDownload(mainActivity = mainActivity)

    if (!utils.sharedHelper.getString(mainActivity, "POPUP_IMAGE_APPID").isNullOrEmpty())
    {

        if (!popupImageViewmodelObj.checkIfTheImageIsHere())
        {


            // Drawn even when adchanger.value is true, unlike the first four functions.
            Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    contentScale = ContentScale.Fit)

        }

        else
        {

            // The placeholder list guarantees one element for the offline pick.
            val loadedImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()) {
                listOf(popupimageentity(-1,"","","","",false))

            } else {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }

            // For the online pick, entries from the false call are preferred over those from the
            // true call.
            val yetToLoadImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty())
            {
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty())
                {
                    listOf(popupimageentity(-1,"","","","",false))

                }
                else
                {
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

                }
            }
            else
            {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }

            val imageObj = remember { if (checkForInternet(mainActivity))
            {
                // The remembered choice stays fixed for as long as this composable remains in the
                // composition.
                yetToLoadImageArrayList.random()
            }
            else
            {
                loadedImageArrayList.shuffled().random()
            } }

            if (!adchanger.value)
            {

                // Size is set before padding, so the padding eats into the fixed box: 360 minus 5
                // minus 5 gives a 350 dp wide, 360 dp tall area. FillBounds then stretches the
                // image to fill it, ignoring the aspect ratio.
                SubcomposeAsyncImage(
                        model = imageObj.image,
                        contentDescription = "",
                        modifier = Modifier.height(360.dp).width(360.dp)
                            .padding(start = 5.dp, end = 5.dp),
                        contentScale = ContentScale.FillBounds
                ) {

                    val painterState = painter.state

                    if (painterState is AsyncImagePainter.State.Loading || painterState is AsyncImagePainter.State.Error)
                    {
                        // The loading and error drawable is 300 by 300 dp with Fit, drawn inside
                        // the 360 dp box.
                        Image(
                                painter = painterResource(id = R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(300.dp).width(300.dp),
                                contentScale = ContentScale.Fit
                        )
                    }
                    else
                    {
                        // Placeholder excluded; real entries are marked with true for later
                        // offline picks.
                        if (imageObj.id!=-1)
                            popupImageViewmodelObj.updateLoadedImage(true, imageObj.id)

                        SubcomposeAsyncImageContent() // display the image

                    }
                }
            }
        }
    }
    else
    {
        // Offline without the app id, the drawable ignores adchanger.value.
        if (!checkForInternet(mainActivity))
        {
            Image(
                painter = painterResource(id = R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = Modifier

            )
        }
        else

        {
            if (!adchanger.value) {
                Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = Modifier
                )
            }
        }
    }
}


/**
 * Takes the caller's modifier, like the first four functions, but its no-images drawable is drawn
 * regardless of adchanger.value. Its loading and error drawable appends 300 by 300 dp to that
 * modifier.
 */
@Composable
fun dailyversePopupImage(mainActivity: MainActivity, modifier: Modifier, popupImageViewmodelObj: popupimageEntity_viewmodel) {

    // Called on each recomposition before the checks below.
    workWithImageDownload(mainActivity = mainActivity)

    if (!utils.sharedHelper.getString(mainActivity, "POPUP_IMAGE_APPID").isNullOrEmpty())
    {

        if (!popupImageViewmodelObj.checkIfTheImageIsHere())
        {


            // Not gated by adchanger.value. It uses the caller's modifier and Fit.
            Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier, contentScale = ContentScale.Fit)

        }

        else
        {
            // The offline candidates fall back to the id -1 placeholder when the true call returns
            // nothing.
            val loadedImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()) {
                listOf(popupimageentity(-1,"","","","",false))

            } else {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }

            // The online candidates come from the false call, then the true call, then the
            // placeholder.
            val yetToLoadImageArrayList = if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(false).isNullOrEmpty())
            {
                if (popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty())
                {
                    listOf(popupimageentity(-1,"","","","",false))

                }
                else
                {
                    popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

                }
            }
            else
            {
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }

            val imageObj = remember { if (checkForInternet(mainActivity))
            {
                // Chosen once; later recompositions keep the same entry.
                yetToLoadImageArrayList.random()
            }
            else
            {
                loadedImageArrayList.shuffled().random()
            } }


            // When adchanger.value is true, nothing from the image branch is composed.
            if (!adchanger.value)
            {
                SubcomposeAsyncImage(

                        model = imageObj.image,
                        contentDescription = "",
                        modifier = modifier
                            .padding(start = 5.dp, end = 5.dp),
                        contentScale = ContentScale.Fit
                ){
                    // Reading painter.state inside the lambda makes it recompose on each state
                    // change.
                    val painterState = painter.state

                    if (painterState is AsyncImagePainter.State.Loading || painterState is AsyncImagePainter.State.Error)
                    {
                        // Appended after the caller's modifier, so the caller's size constraints
                        // apply first.
                        Image(
                                painter = painterResource(id = R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = modifier.height(300.dp).width(300.dp),
                                contentScale = ContentScale.Fit)
                    }
                    else
                    {
                        // Only real entries are written; the id -1 placeholder is skipped.
                        if (imageObj.id!=-1)
                            popupImageViewmodelObj.updateLoadedImage( true, imageObj.id)

                        SubcomposeAsyncImageContent() // display the image

                    }
                }
            }
        }
    }
    else
    {
        // Offline always shows the drawable; online shows it only while adchanger.value is false.
        if (!checkForInternet(mainActivity))
        {
            Image(
                painter = painterResource(id = R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = modifier

            )
        }
        else

        {
            if (!adchanger.value) {
                Image(
                    painter = painterResource(id = R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }
    }
}
