package com.velrovan.ervbible.view.PrayerRequest

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the prebuilt composable lambdas used by the prayer request screen; each body lives in its own singleton class.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$RequestviewKt` {

    /**
     * The integer is the key Compose uses to identify this lambda's group, so each entry needs a
     * distinct one. Passing false leaves the instance untracked, so it sets up no recomposition
     * scope of its own.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1776586187, false, `ComposableSingletons$RequestviewKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -208182232, false, `ComposableSingletons$RequestviewKt$2`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1582347095, false, `ComposableSingletons$RequestviewKt$3`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        332314466, false, `ComposableSingletons$RequestviewKt$4`.INSTANCE
    ) as Function2<Composer, Int, Unit>
}
