package com.didi.sdk.foundation.audio

import android.Manifest
import android.media.AudioTrack
import com.didi.sdk.business.api.AudioConstants
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioTest {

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
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        service.startRecording()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("error 1001"), events)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        service.setMaxDuration(2)
        service.startRecording()
        service.startRecording()
        waitFor { !service.isRecording }
        val file = fileHolder
        assertEquals(listOf("error 1001", "state ${RecordFlags.STATE_RECORDING}", "duration 1", "duration 2", "state ${RecordFlags.STATE_STOPPED}", "file"), events)
        assertTrue(file!!.length() >= 2 * 16000 * 2)
        service.resetRecording()
        assertTrue(!file.exists())
    }

    private var fileHolder: File? = null

    @Test
    fun speechReportsStartAndFinishAndStopCancels() {
        val got = ArrayList<String>()
        val listener = object : TtsPlayer.TtsListener {
            override fun onStart(id: Int) { got += "start $id" }
            override fun onDone(id: Int) { got += "done $id" }
            override fun onError(id: Int) { got += "error $id" }
        }
        assertTrue(TtsPlayer.speak("turn left", 1, listener))
        assertEquals(listOf("start 1"), got)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("start 1", "done 1"), got)
        TtsPlayer.speak("turn right", 2, listener)
        TtsPlayer.stop()
        assertEquals(listOf("start 1", "done 1", "start 2", "error 2"), got)
        assertEquals(5, TtsPlayer.queryStatus(2))
        assertEquals(3, TtsPlayer.queryStatus(1))
    }

    @Test
    fun messageTextGoesOutAndItsAudioPlays() {
        val played = ArrayList<Int>()
        ShadowAudioTrack.addAudioDataListener { _: AudioTrack, data: ByteArray, _ -> played += data.size }
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(3200))))
            server.enqueue(MockResponse().setResponseCode(500))
            val dispatcher = AudioMessageDispatcher.getInstance().withRequest(AudioRequest(server.url("/tts").toString()))
            Omega.events.clear()
            dispatcher.sendText("k1", "Order accepted", AudioConstants.AudioFormat.PCM, "en")
            waitFor { played.isNotEmpty() }
            assertEquals(listOf(3200), played)
            assertTrue(server.takeRequest().body.readUtf8().contains("text=Order%20accepted"))
            dispatcher.sendText("k2", "Fails", AudioConstants.AudioFormat.PCM, "en")
            waitFor { Omega.events.any { it.eventId == "tech_msg_audio_send_fail" } }
            assertEquals("k2", Omega.events.single { it.eventId == "tech_msg_audio_send_fail" }.attrs["key"])
        }
    }

    @Test
    fun voiceAssistantCardEvent() {
        Omega.events.clear()
        VoiceAssistantOmegaUtil.trackCardShow("o9")
        VoiceAssistantOmegaUtil.trackCardShow(null)
        assertEquals(listOf(mapOf("order_id" to "o9"), emptyMap<String, Any>()), Omega.events.map { it.attrs })
    }
}
