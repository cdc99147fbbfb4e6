/*
 * Builds four composable lambda instances once, when the object is first loaded, and exposes each
 * as a Function2<Composer, Int, Unit>, so callers reuse the same instance instead of creating a
 * new lambda per use.
 */
package com.velrovan.ervbible.view.PrayerRequest

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the prebuilt composable lambdas used by the prayer request screen; each body lives in its own singleton class.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsRequestview {

    /**
     * The unchecked cast narrows the returned lambda to the composer-and-int signature; the other
     * three fields follow this pattern with their own key and body.
     */
    internal val backArrow: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1776586187, false, RequestviewBackArrow.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val sendIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -208182232, false, RequestviewSendIcon.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val requestLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1582347095, false, RequestviewLabel.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val requestsHeading: Function2<Composer, Int, Unit> = composableLambdaInstance(
        332314466, false, RequestviewHeading.INSTANCE
    ) as Function2<Composer, Int, Unit>
}
