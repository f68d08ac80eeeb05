/*
 * Checks two parts of the loader: copying native libraries out of an APK, and waiting on a
 * WorkManager job. The first test builds a zip with library entries for several ABIs, plus entries
 * that must be ignored, and runs installBootTask on it. The second test feeds WorkInfo updates
 * through a MutableLiveData to a WorkInfoObserver. It checks how each final state resumes the
 * suspended wait, and that the observer unregisters itself afterwards.
 */
package com.didi.tools.ultron.loader

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.WorkInfo
import app.location.BootTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class LoaderEntryTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun installsEachLibraryOfTheFirstSupportedAbi() {
        // With arm64-v8a listed first, liba.so (present under both ABIs) must come from arm64-v8a,
        // while libb.so exists only under armeabi-v7a and is taken from there; x86, readme.txt and
        // assets/lib/x.so must be skipped.
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a", "armeabi-v7a"))
        val archive = folder.newFile("app.apk")
        ZipOutputStream(archive.outputStream()).use { out ->
            for (name in listOf("classes.dex", "lib/x86/liba.so", "lib/armeabi-v7a/liba.so", "lib/arm64-v8a/liba.so",
                    "lib/armeabi-v7a/libb.so", "lib/arm64-v8a/readme.txt", "assets/lib/x.so")) {
                out.putNextEntry(ZipEntry(name))
                // Each entry's content is its own path, so the copied file's text shows which
                // entry was installed.
                out.write(name.toByteArray())
                out.closeEntry()
            }
        }
        val target = folder.newFolder("libs")
        runBlocking { installBootTask(BootTask(archive, target)) }
        assertEquals(listOf("liba.so", "libb.so"), target.list()!!.sorted())
        assertEquals("lib/arm64-v8a/liba.so", target.resolve("liba.so").readText())
        assertEquals("lib/armeabi-v7a/libb.so", target.resolve("libb.so").readText())
    }

    /**
     * The outer Result comes from runCatching around the suspension, so a resume with an exception
     * ends up there; the inner Result is the value the observer resumes with.
     */
    private fun waitFor(state: WorkInfo.State, output: Data = Data.EMPTY): Result<Result<Boolean>> = runBlocking {
        val works = MutableLiveData<List<WorkInfo>>()
        val wait = async {
            runCatching { suspendCancellableCoroutine<Result<Boolean>> { works.observeForever(WorkInfoObserver(it, works)) } }
        }
        // Lets the async block start and register its observer before values are posted, so it
        // sees the RUNNING update as well as the final one.
        yield()
        // A RUNNING state must leave the wait suspended; only the second update may end it.
        works.value = listOf(WorkInfo(UUID.randomUUID(), WorkInfo.State.RUNNING, Data.EMPTY, emptyList(), Data.EMPTY, 0))
        works.value = listOf(WorkInfo(UUID.randomUUID(), state, output, emptyList(), Data.EMPTY, 0))
        // No observers left shows that the observer removed itself once the work reached a final
        // state.
        wait.await().also { assertTrue(!works.hasObservers()) }
    }

    @Test
    fun aWorkThatSucceedsFailsOrIsCancelledEndsTheWait() {
        assertEquals(true, waitFor(WorkInfo.State.SUCCEEDED).getOrThrow().getOrThrow())
        // A FAILED work resumes with an error whose message is "Download err " followed by the
        // "err" string from the output Data.
        assertEquals("Download err disk full", waitFor(WorkInfo.State.FAILED, Data.Builder().putString("err", "disk full").build()).exceptionOrNull()!!.message)
        // A CANCELLED work surfaces as a CancellationException, caught by runCatching in waitFor.
        assertTrue(waitFor(WorkInfo.State.CANCELLED).exceptionOrNull() is CancellationException)
    }
}
