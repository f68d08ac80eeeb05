/*
 * Lifecycle contract for recognition tasks: initialise, toggle callbacks, release.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {

    fun init(): IRecognizeTask

    fun release()

    fun setNeedCallback(needCallback: Boolean)

}
