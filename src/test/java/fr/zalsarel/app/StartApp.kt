package fr.zalsarel.app

import android.app.Dialog
import android.os.Build
import localserver.LocalApiServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start: the local API server (port: -Dlocalserver.port, default 8089), then the app
 * from its launcher activity under Robolectric as Android starts it, on a device that allows
 * location and stands near the map's default point; a PNG of each screen it reaches, and of a
 * dialog shown over it, goes to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class StartApp {

    @get:Rule
    val host = AppHost(System.getProperty("localserver.port", "8089").toInt(), LocalApiServer.defaultDataDir())

    @Test
    fun start() {
        println("Local API server: ${host.server.baseUrl()} (Android ${Build.VERSION.SDK_INT})")
        host.locateDevice(47.99, 9.10)
        var screen = 0
        for (activity in host.launch()) {
            host.idleUntil(5_000) { false }
            val file = File("target/screens/${++screen}-${activity.javaClass.simpleName}.png")
            host.screenshot(activity.window.decorView, file)
            println("Screen $screen: ${activity.javaClass.name} -> $file")
        }
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            val file = File("target/screens/${++screen}-dialog.png")
            host.screenshot(dialog.window!!.decorView, file)
            println("Screen $screen: a dialog -> $file")
        }
    }
}
