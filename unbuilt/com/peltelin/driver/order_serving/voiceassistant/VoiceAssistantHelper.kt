/*
 * Gives callers one entry point for the recognition task lifecycle. It builds and initialises an
 * AssistantRecognizeTask, forwards requests, callback toggles and release to whichever task is
 * passed in, and exposes the default voice data source. Each forwarding method accepts a null task
 * and then does nothing, so a nullable task field can be passed as it is.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {

    const val TAG = "VoiceAssistantHelper -> "

    /**
     * Returns the value of init(), so callers receive a task that has already been through init.
     */
    fun createRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask =
        AssistantRecognizeTask(callback).init()

    fun dispatchRecognition(
        task: IAssistantRecognizeTask?,
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?,
    ) {
        task?.submitRecognition(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    fun setTaskNeedCallback(task: IRecognizeTask?, needCallback: Boolean) {
        task?.setNeedCallback(needCallback)
    }

    fun releaseTask(task: IRecognizeTask?) {
        task?.release()
    }

    fun getVoiceDataSource(): IVoiceDataSource? = DefaultAudioSource.voiceDataSource()

}
