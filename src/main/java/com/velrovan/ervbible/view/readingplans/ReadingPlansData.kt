@file:Suppress("UNCHECKED_CAST")

package com.velrovan.ervbible.view.readingplans

import com.velrovan.ervbible.view.commonComponent.ThemedText
import android.content.Context
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.runtime.*
import androidx.compose.runtime.internal.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.font.*
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.*
import com.velrovan.ervbible.view.commonComponent.themeColour
import com.velrovan.ervbible.view.utils

/** A day of a plan: verses start..end of one chapter. */
class PlanDay(val booknum: Int, val chapter: Int, val start: Int, val end: Int)

/** A reading plan of assets/readingplans.json. */
class ReadingPlan(val id: Int, val title: String, val category: String, val description: String, val days: List<PlanDay>)

private var plans: List<ReadingPlan>? = null

fun readingPlans(context: Context): List<ReadingPlan> = plans
    ?: context.assets.open("readingplans.json").reader().use {
        Gson().fromJson<List<ReadingPlan>>(it, object : TypeToken<List<ReadingPlan>>() {}.type)
    }.also { plans = it }

/** The routes take no arguments: the plan that readingplandesc shows and the category that plansbycategory lists. */
var selectedPlanId = 0
var selectedCategory = ""

fun plansDao(context: Context) = AppDatabase.getDatabase(context).readingPlansDao()

fun isCompleted(context: Context, plan: ReadingPlan) = plansDao(context).doneDays(plan.id).size == plan.days.size

/** Goes back to route when it is on the back stack, else one step back. */
fun backTo(navController: NavHostController, route: String) {
    if (route.isEmpty() || !navController.popBackStack(route, false)) navigateBack(navController)
}

val planCardColour get() = if (utils.APPTHEME == 8) Color.DarkGray else Color.White

@Composable
fun PlansColumn(content: @Composable ColumnScope.() -> Unit) =
    Column(Modifier.fillMaxSize().background(if (utils.APPTHEME == 8) Color.Black else Color.White), content = content)

fun Modifier.described(text: String) = semantics { contentDescription = text }

/** A top bar in the theme colour whose back arrow is the screen's cached icon. */
@Composable
fun PlansTopBar(title: String, backIcon: @Composable () -> Unit, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    TopAppBar(
        title = { ThemedText(title, color = Color.White, size = utils.default_fontSize + 2) },
        navigationIcon = { IconButton(onBack, Modifier.described("Back"), content = backIcon) },
        actions = actions, backgroundColor = themeColour()
    )
}

/** One plan in a list: title, days and category; a tap opens its description. */
@Composable
fun PlanRow(plan: ReadingPlan, navController: NavHostController, trailing: @Composable () -> Unit = {}) {
    Card(Modifier.fillMaxWidth().padding(10.dp, 5.dp).clickable {
        selectedPlanId = plan.id
        navController.navigate(Screen.readingplansdesc.route)
    }, backgroundColor = planCardColour, elevation = 3.dp) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                ThemedText(plan.title)
                ThemedText("${plan.days.size} days · ${plan.category}", size = utils.size12to17, color = Color.Gray)
            }
            trailing()
        }
    }
}

/**
 * composableLambdaInstance for lazy item content. The compose compiler wraps a block literal in a
 * ComposableLambda of its own, which a Kotlin function cast counts as arity 2, so the runtime's
 * three-argument call threw; this calls the block through its ComposableLambda type, and returns a
 * plain Function3 that casts as lazy item content.
 */
internal fun lazyItemLambdaInstance(key: Int, tracked: Boolean, block: Any): Function3<LazyItemScope, Composer, Int, Unit> {
    val content = composableLambdaInstance(key, tracked, object : Function3<Any?, Composer, Int, Any?> {
        override fun invoke(scope: Any?, composer: Composer, changed: Int) =
            if (block is ComposableLambda) block.invoke(scope, composer, changed) else (block as Function3<Any?, Composer, Int, Any?>)(scope, composer, changed)
    })
    return object : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) { content.invoke(scope, composer, changed) }
    }
}

private fun composed(content: @Composable () -> Unit) = content as Function2<Composer, Int, Unit>

private val backArrow = composed { Icon(Icons.Default.KeyboardArrowLeft, "", Modifier.size(utils.iconfortopbar.dp), tint = Color.White) }

// The lambda bodies of ComposableSingletonsCompletedPlans (back arrow, gap, list gap, done mark)
// and of ComposableSingletonsReadingplansearchScreen (back arrow, closing the search).
class CompletedPlansBackArrow : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = backArrow(composer, 0)
    companion object { val INSTANCE = CompletedPlansBackArrow() }
}

class CompletedPlansDoneMarkGap : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composed { Spacer(Modifier.width(10.dp)) }(composer, 0)
    companion object { val INSTANCE = CompletedPlansDoneMarkGap() }
}

class CompletedPlansTopGap : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed { Spacer(Modifier.padding(15.dp)) }(composer, 0)
    companion object { val INSTANCE = CompletedPlansTopGap() }
}

class CompletedPlansDoneMark : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composed { Icon(Icons.Default.CheckCircle, "", tint = Color.Green) }(composer, 0)
    companion object { val INSTANCE = CompletedPlansDoneMark() }
}

object ReadingplansearchBackArrow : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = backArrow(composer, 0)
}
