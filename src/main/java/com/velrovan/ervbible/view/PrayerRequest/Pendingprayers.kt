// Placeholder of the prayers section: replaced by the real screens.
package com.velrovan.ervbible.view.PrayerRequest

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity

@Composable fun Requestview(mainActivity: MainActivity, navController: NavHostController) {}
class `ComposableSingletons$RequestviewKt$1` : (Composer, Int) -> Unit { override fun invoke(c: Composer, i: Int) {}; companion object { val INSTANCE = `ComposableSingletons$RequestviewKt$1`() } }
class `ComposableSingletons$RequestviewKt$2` : (Composer, Int) -> Unit { override fun invoke(c: Composer, i: Int) {}; companion object { val INSTANCE = `ComposableSingletons$RequestviewKt$2`() } }
class `ComposableSingletons$RequestviewKt$3` : (Composer, Int) -> Unit { override fun invoke(c: Composer, i: Int) {}; companion object { val INSTANCE = `ComposableSingletons$RequestviewKt$3`() } }
class `ComposableSingletons$RequestviewKt$4` : (Composer, Int) -> Unit { override fun invoke(c: Composer, i: Int) {}; companion object { val INSTANCE = `ComposableSingletons$RequestviewKt$4`() } }
