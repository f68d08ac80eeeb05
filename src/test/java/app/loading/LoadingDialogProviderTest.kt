/*
 * Checks what a loading dialog on a Robolectric activity shows and when it goes away. The test
 * reads the label from the window's view tree and advances the paused main looper by hand, so the
 * timeout is checked on both sides of its deadline.
 */
package app.loading

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadingDialogProviderTest {

    /**
     * Returns the first non-empty TextView text found depth-first, so the check does not depend on
     * where the layout puts the label. An empty text counts as null and the search goes on to the
     * next child.
     */
    private fun message(view: View): String? = when (view) {
        is TextView -> view.text.toString().ifEmpty { null }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { message(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun showsMessagesAndDismissesAfterTheTimeout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loading = LoadingDialogProvider.create(activity, null, factory = null)
        val dialog = loading.show()!!
        assertTrue(loading.isShowing())
        assertEquals("Loading…", message(dialog.window!!.decorView))
        loading.showWithMessage("Saving")
        assertEquals("Saving", message(dialog.window!!.decorView))
        loading.dismiss()
        assertFalse(loading.isShowing())

        loading.showWithTimeout(1000)
        // Idling 999 ms leaves the dialog up. The next 1 ms reaches the 1000 ms deadline, and the
        // posted dismissal runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertTrue(loading.isShowing())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertFalse(loading.isShowing())

        // Dismissing before the deadline has to cancel the pending timeout, so the later show() is
        // still up after 2000 ms of idling.
        loading.showWithTimeout(1000)
        loading.dismiss()
        loading.show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue("a dismissed timeout no longer fires", loading.isShowing())
    }
}
