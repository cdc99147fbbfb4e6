package com.velrovan.ervbible

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.velrovan.ervbible.databases.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun closeDatabase() = AppDatabase.close()

    @Test fun appStartsOnSplash() {
        rule.waitForIdle()
        assertEquals("splash", rule.activity.navController.currentDestination?.route)
    }
}
