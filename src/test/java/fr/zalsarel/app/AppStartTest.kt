/*
 * Starts the app from its launcher activity through AppHost.launch and checks that it goes through
 * exactly two activities in order: the splash screen, then the MainActivity it starts on
 * finishing.
 */
package fr.zalsarel.app

import fr.zalsarel.app.ui.main.MainActivity
import fr.zalsarel.app.ui.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun launcherHandsOverToTheMainScreen() {
        val activities = host.launch()

        assertEquals(listOf(SplashScreenActivity::class.java, MainActivity::class.java), activities.map { it.javaClass })
    }
}
