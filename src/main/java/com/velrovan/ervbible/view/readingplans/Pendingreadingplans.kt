// Placeholder of the reading plans section: replaced by the real screens.
package com.velrovan.ervbible.view.readingplans

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun readingplanshome(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun overAllreadingPlans(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun plansbycategory(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun readingplandesc(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun readingplansearchScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun ActivePlanScreen(mainActivity: MainActivity, navController: NavHostController) {}
@Composable fun completedPlans(mainActivity: MainActivity, navController: NavHostController) {}
class `ComposableSingletons$CompletedPlansKt$1` : (Composer, Int) -> Unit { override fun invoke(c: Composer, i: Int) {}; companion object { val INSTANCE = `ComposableSingletons$CompletedPlansKt$1`() } }
class `ComposableSingletons$CompletedPlansKt$2` : (Composer, Int) -> Unit { override fun invoke(c: Composer, i: Int) {}; companion object { val INSTANCE = `ComposableSingletons$CompletedPlansKt$2`() } }
class `ComposableSingletons$CompletedPlansKt$3` : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit { override fun invoke(s: androidx.compose.foundation.lazy.LazyItemScope, c: Composer, i: Int) {}; companion object { val INSTANCE = `ComposableSingletons$CompletedPlansKt$3`() } }
class `ComposableSingletons$CompletedPlansKt$4` : (Composer, Int) -> Unit { override fun invoke(c: Composer, i: Int) {}; companion object { val INSTANCE = `ComposableSingletons$CompletedPlansKt$4`() } }
object ReadingplansearchScreenLambda1 : (Composer, Int) -> Unit { override fun invoke(c: Composer, i: Int) {} }
