/*
 * Points the app's api, mas and omega hosts at JSON files on disk and waits for requests to
 * finish. Call serve() before the code under test makes a request, settle() after it, and
 * clearHosts() when the test ends, because the hosts live in host.* system properties shared by
 * every test in the JVM.
 */
package backend

import com.didi.sdk.foundation.net.NetRequestManager
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** A backend stand-in serving the given answers (path to JSON) from [dir], for every host. */
fun serve(dir: File, answers: Map<String, String>): BackendServer {
    answers.forEach { (path, json) -> File(dir, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json) }
    return BackendServer(dir).serveHosts("api", "mas", "omega")
}

/** Takes back the hosts that serve() set, and the [others] named. */
fun clearHosts(vararg others: String) = (listOf("api", "mas", "omega") + others).forEach { System.clearProperty("host.$it") }

/** Runs the main looper until no request is in flight. */
fun settle() {
    val dispatcher = NetRequestManager.getInstance().client.dispatcher
    // The 10-second cap stops a call that never finishes from hanging the test.
    val end = System.currentTimeMillis() + 10_000
    do {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    } while ((dispatcher.runningCallsCount() > 0 || dispatcher.queuedCallsCount() > 0) && System.currentTimeMillis() < end)
    // One more pass runs the main-thread callbacks posted by the calls that just finished.
    Thread.sleep(20)
    ShadowLooper.idleMainLooper()
}
