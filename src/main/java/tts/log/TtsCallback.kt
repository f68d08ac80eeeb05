package tts.log

import tts.TaskLifecycleCallback

/**
 * The app-wide listener of every speech task.
 */
interface TtsCallback : TaskLifecycleCallback
