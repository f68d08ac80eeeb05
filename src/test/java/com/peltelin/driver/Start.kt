/*
 * Runs StartScreen through JUnit from a plain main and turns the outcome into the exit code.
 * StartScreen starts a BackendServer on the data folder in @BeforeClass, then lets Robolectric
 * create the application. It launches the launcher activity from the manifest and prints the
 * requests the backend received and every visible text. Finally it lays out and draws the window
 * into a PNG.
 */
package com.peltelin.driver

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.settle
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command (README): boots the app as Android does, under Robolectric: the
 * Application and the launcher Activity from the manifest, against the backend stand-in
 * serving the folder named by -Dstart.data. It prints the text the screen shows and writes a
 * screenshot to target/start.png.
 */
fun main() {
    // runClasses collects failures instead of throwing them, so each trace is printed to stderr
    // and the exit status (0 or 1) tells the caller whether the start worked.
    val result = JUnitCore.runClasses(StartScreen::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    companion object {
        /**
         * An unset start.data property becomes an empty string; the places that use it substitute
         * a fallback folder or label.
         */
        private val data = System.getProperty("start.data").orEmpty()
        private lateinit var backend: BackendServer

        /** Before the app starts, so that what it sets up at its start points at the backend too. */
        @BeforeClass
        @JvmStatic
        fun serve() {
            // Without a data folder the server is pointed at target/no-data, resolved against the
            // working directory.
            backend = BackendServer(File(data.ifEmpty { "target/no-data" }).absoluteFile)
                .serveHosts("api", "mas", "omega", "watermark")
        }
    }

    @Test
    fun start() {
        println("backend serving ${data.ifEmpty { "no data" }} at ${backend.url()}")
        val app = RuntimeEnvironment.getApplication()
        println("started ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // A package with no launcher activity ends the test after the message, and it still counts
        // as passed.
        if (launch == null) {
            println("no launcher activity is declared")
            return
        }
        // The class name comes from the launch intent's component; asSubclass throws
        // ClassCastException if that class is not an Activity.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, resume and makes it visible, using a
        // copy of the launch intent.
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        // Runs before the backend's request list and the view tree are read.
        settle()
        backend.requests.forEach { println("request: $it") }
        val root = activity.window.decorView
        texts(root).forEach { println(it) }
        val width = 1080
        val height = 1920
        // EXACTLY specs force a 1080×1920 window; measure and layout must both run before draw, or
        // the views keep zero size and the bitmap stays blank.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; if target does not exist, opening the
        // stream throws.
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }

    /**
     * Walks the tree depth first in child order and skips a view that is not VISIBLE together with
     * all its children; a TextView whose text is blank adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
