/*
 * Keeps four lambdas in one object so each is built once and the same instance reaches the
 * completed plans screen on every recomposition. Three are plain composable lambdas, while topGap
 * is a LazyItemScope lambda for lazy list item content. Each block comes from a singleton
 * INSTANCE, and each lambda has its own fixed key.
 */
package com.velrovan.ervbible.view.readingplans

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas shared by the completed plans screen.
object ComposableSingletonsCompletedPlans {

    internal val backArrow = composableLambdaInstance(
        key = -1547072346,
        tracked = false,
        block = CompletedPlansBackArrow.INSTANCE
    ) as @Composable () -> Unit

    internal val doneMarkGap = composableLambdaInstance(
        key = -354777201,
        tracked = false,
        block = CompletedPlansDoneMarkGap.INSTANCE
    ) as @Composable () -> Unit

    internal val topGap = lazyItemLambdaInstance(
        key = 509579481,
        tracked = false,
        block = CompletedPlansTopGap.INSTANCE
    ) as @Composable LazyItemScope.() -> Unit

    internal val doneMark = composableLambdaInstance(
        key = -1773036804,
        tracked = false,
        block = CompletedPlansDoneMark.INSTANCE
    ) as @Composable () -> Unit
}
