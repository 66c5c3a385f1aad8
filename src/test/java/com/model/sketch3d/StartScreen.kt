/*
 * Starts the stub server, points the app's base URL at it and replays a launcher-icon tap:
 * LauncherActivity is built, then the activity it forwards to is built from the intent it started.
 * The main looper is drained for three seconds before the screen is read. It then prints the
 * screen class, its visible texts and those of every shown DialogFragment, draws the decor view
 * into a PNG and stops the server. main runs the class through JUnitCore and exits with 0 on
 * success or 1 after printing each failure's trace.
 */
package com.model.sketch3d

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.model.sketch3d.data.Url
import com.model.sketch3d.ui.LauncherActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import java.io.File

/**
 * The start command (see README): runs stubs/server, launches LauncherActivity as a tap on the
 * launcher icon would, prints what the screen then shows and saves it as target/start-screen.png.
 * Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    @Test
    fun start() {
        // The port comes from the "port" system property, "0" when unset; a non-numeric value
        // throws here before anything starts.
        val server = StubServer.start(System.getProperty("port", "0").toInt())
        Url.baseUrl = server.baseUrl()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        // The cast requires the forwarded activity to be a FragmentActivity, since its fragment
        // manager is read below for dialogs.
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<FragmentActivity>, next)
            .setup().get()
        // Idles the main looper every 50 ms for three seconds, about 60 passes, with no condition
        // to stop early.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val base = object : AppTestBase() {}
        println("Screen: " + screen.javaClass.simpleName)
        println("Shows: " + base.texts(screen).joinToString(" | "))
        screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach {
            println("Dialog " + it.javaClass.simpleName + ": " + base.texts(it.dialog!!.window!!.decorView).joinToString(" | "))
        }
        val root = screen.window.decorView
        // The decor view must have been laid out with a nonzero size, since createBitmap rejects a
        // zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start-screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: " + out.absolutePath)
        server.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Set before runClasses so that Robolectric sees it when it starts.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(StartScreen::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
