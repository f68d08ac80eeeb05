/*
 * Checks what the Application sets up when Robolectric starts it. It sets the shared appContext,
 * creates the feedback folder under the cache directory, and records a start event in
 * Omega.events. The manifest must request both fine and coarse location.
 */
package com.peltelin.driver

import android.Manifest
import android.content.pm.PackageManager
import app.feedback.support.FeedbackDir
import com.didi.sdk.tools.utils.ktx.appContext
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriverApplicationTest {

    @Test
    fun startSetsContextFeedbackDirAndAnalytics() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, appContext)
        assertEquals(java.io.File(app.cacheDir, "feedback"), FeedbackDir.getDir())
        assertTrue(FeedbackDir.getDir().isDirectory)
        // The start event must be the last one recorded, with the id "source_type" and attrs
        // mapping source_type to 2.
        val started = Omega.events.last()
        assertEquals("source_type" to mapOf("source_type" to 2), started.eventId to started.attrs)
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue("the device position is read", requested.toSet().containsAll(setOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)))
    }
}
