/*
 * Tests the audio services under Robolectric shadows. The recorder is run through a denied
 * permission, a duration cap and a failing source. The tests also cover the microphone permission
 * request, speech start, finish and cancel, message audio fetched from a MockWebServer and played,
 * and one voice-assistant event. Recording and network work finish off the calling thread, so
 * waitFor polls a condition while draining the main looper where results may be posted.
 */
package com.didi.sdk.foundation.audio

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaPlayer
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AudioConstants
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckScene
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags
import com.didi.sdk.foundation.msg_audio_player.AudioMessageDispatcher
import com.didi.sdk.foundation.msg_audio_player.AudioRequest
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioTest {

    /**
     * waitFor polls every 10 ms for up to 10 seconds and idles the main looper each round so
     * posted callbacks run. On timeout it returns quietly and leaves the failure to the assertion
     * that follows.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun recordingReportsAndStopsAtTheMaximumLeavingAFile() {
        val service = AudioRecordService.getInstance()
        // The test expects the service to be initialised already, without any call here.
        assertTrue("the start initialised the service", service.isInitialized)
        val events = ArrayList<String>()
        service.addStateListener(object : AudioRecordStateListener {
            override fun onRecordStateChanged(state: Int) { events += "state $state" }
        })
        service.addErrorListener(object : AudioRecordErrorListener {
            override fun onRecordError(errCode: Int) { events += "error $errCode" }
        })
        service.addDurationListener(object : AudioRecordDurationListener {
            override fun onRecordDuration(duration: Int) { events += "duration $duration" }
        })
        service.addUploadListener(object : AudioRecordUploadListener {
            override fun onRecordFile(file: File) {
                events += "file"
                fileHolder = file
            }
        })
        // With the permission denied, a start reports only error 1001 and no state change.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        service.startRecording()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("error 1001"), events)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A cap of 2 should end the recording after duration 2 without any stop call.
        service.setMaxDuration(2)
        service.startRecording()
        // A second start during recording must add no events; the expected list holds one
        // recording state.
        service.startRecording()
        waitFor { !service.isRecording }
        val file = fileHolder
        assertEquals(listOf("error 1001", "state ${RecordFlags.STATE_RECORDING}", "duration 1", "duration 2", "state ${RecordFlags.STATE_STOPPED}", "file"), events)
        // 2 * 16000 * 2 is 64000 bytes, the least the test accepts from a recording capped at 2.
        assertTrue(file!!.length() >= 2 * 16000 * 2)
        // resetRecording is expected to delete the file left behind.
        service.resetRecording()
        assertTrue(!file.exists())
    }

    /**
     * This field lets the upload listener hand the recorded file to the test body.
     */
    private var fileHolder: File? = null

    @Test
    fun aFailingMicrophoneEndsTheRecordingAndTheNextOneRecords() {
        val service = AudioRecordService.getInstance()
        val events = ArrayList<String>()
        service.addStateListener(object : AudioRecordStateListener {
            override fun onRecordStateChanged(state: Int) { events += "state $state" }
        })
        service.addErrorListener(object : AudioRecordErrorListener {
            override fun onRecordError(errCode: Int) { events += "error $errCode" }
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var reads = 0
        // Reads succeed for the first three calls and then return ERROR_INVALID_OPERATION, so the
        // recording starts and then hits a read error.
        val failing = object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offset: Int, size: Int, blocking: Boolean) =
                if (++reads > 3) AudioRecord.ERROR_INVALID_OPERATION else size
        }
        ShadowAudioRecord.setSourceProvider { failing }
        try {
            // With a cap of 0 and the failing source, the events expected are recording, error
            // 9914 and stopped.
            service.setMaxDuration(0)
            service.startRecording()
            waitFor { !service.isRecording }
            assertEquals(listOf("state ${RecordFlags.STATE_RECORDING}", "error 9914", "state ${RecordFlags.STATE_STOPPED}"), events)
        } finally {
            // The source is cleared in finally so that later recordings read from the default
            // source even if the assertion fails.
            ShadowAudioRecord.clearSource()
        }
        service.setMaxDuration(1)
        service.startRecording()
        waitFor { !service.isRecording }
        assertEquals("the next start records to its end", "state ${RecordFlags.STATE_STOPPED}", events.last())
        // There are five events: the three from the failed run plus recording and stopped, with no
        // new error. Only state and error listeners were added in this test.
        assertEquals(5, events.size)
        service.resetRecording()
    }

    @Test
    fun micPermissionAnswerIsTheUsers() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Starting with the permission denied forces a real request, which is answered by hand
        // below.
        app.denyPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        val callback = object : MicPermissionCheckCallback {
            override fun onResult(granted: Boolean) { answers += granted }
        }
        AudioRecordService.getInstance().requestMicPermissionForScene(MicPermissionCheckScene.START_OFF, activity, callback)
        assertEquals("nothing before the user answers", emptyList<Boolean>(), answers)
        // The shadow keeps the last request, so its code can be fed back to
        // onRequestPermissionsResult.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // When asked again with the permission already granted, the callback gets true at once,
        // giving two answers.
        AudioRecordService.getInstance().requestMicPermissionForScene(MicPermissionCheckScene.START_OFF, activity, callback)
        assertEquals(listOf(true, true), answers)
    }

    @Test
    fun speechReportsStartAndFinishAndStopCancels() {
        val got = ArrayList<String>()
        val listener = object : TtsPlayer.TtsListener {
            override fun onStart(id: Int) { got += "start $id" }
            override fun onDone(id: Int) { got += "done $id" }
            override fun onError(id: Int) { got += "error $id" }
        }
        // speak returns true and reports start synchronously; done comes only after the main
        // looper has run for a second.
        assertTrue(TtsPlayer.speak("turn left", 1, listener))
        assertEquals(listOf("start 1"), got)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("start 1", "done 1"), got)
        TtsPlayer.speak("turn right", 2, listener)
        // stop cancels text 2, which then reports error rather than done.
        TtsPlayer.stop()
        assertEquals(listOf("start 1", "done 1", "start 2", "error 2"), got)
        // queryStatus gives 5 for the stopped text and 3 for the finished one, and texts 3 and 4
        // show the same pair below.
        assertEquals(5, TtsPlayer.queryStatus(2))
        assertEquals(3, TtsPlayer.queryStatus(1))
        TtsPlayer.speak("keep straight", 3, listener)
        // Speaking text 4 while text 3 plays cuts text 3 off, so text 3 reports error before text
        // 4 starts.
        TtsPlayer.speak("arrived", 4, listener)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // drop(4) skips the events from the first two texts.
        assertEquals("a cut-off text hears its own cancel", listOf("start 3", "error 3", "start 4", "done 4"), got.drop(4))
        assertEquals(5 to 3, TtsPlayer.queryStatus(3) to TtsPlayer.queryStatus(4))
    }

    @Test
    fun messageTextGoesOutAndItsAudioPlays() {
        val played = ArrayList<Int>()
        val tracks = ArrayList<AudioTrack>()
        // The listener records each write's byte count along with the track that was written to.
        ShadowAudioTrack.addAudioDataListener { track: AudioTrack, data: ByteArray, _ -> played += data.size; tracks += track }
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(3200))))
            server.enqueue(MockResponse().setResponseCode(500))
            val dispatcher = AudioMessageDispatcher.getInstance().withRequest(AudioRequest(server.url("/tts").toString()))
            Omega.events.clear()
            dispatcher.sendText("k1", "Order accepted", AudioConstants.AudioFormat.PCM, "en")
            waitFor { played.isNotEmpty() }
            assertEquals(listOf(3200), played)
            // The text is sent in the request body, percent-encoded, with the space as %20.
            assertTrue(server.takeRequest().body.readUtf8().contains("text=Order%20accepted"))
            dispatcher.sendText("k2", "Fails", AudioConstants.AudioFormat.PCM, "en")
            // The 500 answer should log exactly one tech_msg_audio_send_fail event that carries
            // the request key k2.
            waitFor { Omega.events.any { it.eventId == "tech_msg_audio_send_fail" } }
            assertEquals("k2", Omega.events.single { it.eventId == "tech_msg_audio_send_fail" }.attrs["key"])
            // After 100 ms of main-looper time the track is expected to be released; single also
            // shows that the failed request created no track.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals("released once its 100 ms have played", AudioTrack.STATE_UNINITIALIZED, tracks.single().state)

            // Every media file reports a 200 ms duration, so playback completes after 200 ms of
            // looper time.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
            var player: MediaPlayer? = null
            // This captures the MediaPlayer that is created for the MP3 bytes.
            ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
            dispatcher.playBytes("k3", "Arrived", ByteArray(64), AudioConstants.AudioFormat.MP3, "en")
            // MP3 bytes go to a MediaPlayer, which has already started when playBytes returns and
            // has ended once 200 ms have passed.
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        }
    }

    @Test
    fun voiceAssistantCardEvent() {
        Omega.events.clear()
        // An order id is reported as order_id, while null gives an event with no attributes.
        VoiceAssistantOmegaUtil.trackCardShow("o9")
        VoiceAssistantOmegaUtil.trackCardShow(null)
        assertEquals(listOf(mapOf("order_id" to "o9"), emptyMap<String, Any>()), Omega.events.map { it.attrs })
    }
}
