package com.velrovan.ervbible.view.readingplans

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas shared by the completed plans screen.
object `ComposableSingletons$CompletedPlansKt` {

    /**
     * Created once when the object first loads. tracked is false because the block never changes,
     * so callers need no recomposition for it.
     */
    internal val lambda_1 = composableLambdaInstance(
        key = -1547072346,
        tracked = false,
        block = `ComposableSingletons$CompletedPlansKt$1`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_2 = composableLambdaInstance(
        key = -354777201,
        tracked = false,
        block = `ComposableSingletons$CompletedPlansKt$2`.INSTANCE
    ) as @Composable () -> Unit

    /**
     * The LazyItemScope receiver lets this be passed directly as lazy list item content.
     */
    internal val lambda_3 = lazyItemLambdaInstance(
        key = 509579481,
        tracked = false,
        block = `ComposableSingletons$CompletedPlansKt$3`.INSTANCE
    ) as @Composable LazyItemScope.() -> Unit

    internal val lambda_4 = composableLambdaInstance(
        key = -1773036804,
        tracked = false,
        block = `ComposableSingletons$CompletedPlansKt$4`.INSTANCE
    ) as @Composable () -> Unit
}
