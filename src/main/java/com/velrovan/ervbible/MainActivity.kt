package com.velrovan.ervbible

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.velrovan.ervbible.Entity.roomEntity.notification_history
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.navigation.Screen
import com.velrovan.ervbible.navigation.SetUpNavigation
import com.velrovan.ervbible.navigation.navigateBack
import com.velrovan.ervbible.view.utils

/**
 * The app's one activity: it shows the navigation graph from the splash screen on. Back presses go
 * through navigateBack, except on the splash and home screens, where they close the app.
 */
class MainActivity : ComponentActivity() {
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utils.loadSettings(this)
        AppDatabase.getDatabase(this)
        setContent {
            navController = rememberNavController()
            SetUpNavigation(navController, this)
            LaunchedEffect(Unit) { openRoute(intent) }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (utils.screenBackCondition == "SplashScreen" || utils.screenBackCondition == Screen.themesixhomeScreen.route || !navigateBack(navController)) finish()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openRoute(intent)
    }

    /**
     * A reminder's intent names the screen to open (OPEN_ROUTE); it replaces the splash screen. The
     * daily reminder's also names itself (FIRED_REMINDER), kept in the notification history.
     */
    private fun openRoute(intent: Intent) {
        val route = intent.getStringExtra(OPEN_ROUTE) ?: return
        intent.removeExtra(OPEN_ROUTE)
        intent.getStringExtra(FIRED_REMINDER)?.let { AppDatabase.getDatabase(this).notificationHistoryDao().insert(notification_history(title = it, time = System.currentTimeMillis())) }
        navController.navigate(route) { popUpTo(Screen.splash.route) { inclusive = true } }
    }

    companion object {
        const val OPEN_ROUTE = "open_route"
        const val FIRED_REMINDER = "fired_reminder"
    }
}
