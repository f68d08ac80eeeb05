/*
 * Declares what a video playback backend must offer: loading a URL with optional headers,
 * lifecycle calls from prepare and start through pause, resume, stop and release, plus seeking,
 * volume, speed and state queries.
 */
package vp

interface VideoPlayer {

    fun isPlaying(): Boolean

    fun getVolume(): Int

    fun setVolume(volume: Int)

    fun getDuration(): Long

    fun stop()

    fun getCurrentPosition(): Long

    fun seekTo(pos: Long)

    fun getMaxVolume(): Int

    fun pause()

    fun resume()

    fun release()

    fun start()

    fun isStopped(): Boolean

    fun getTcpSpeed(): Long

    /**
     * Both url and headers are nullable, so implementations must handle a null value for either
     * one.
     */
    fun load(url: String?, headers: Map<String, String>?)

    fun reset()

    fun isLive(): Boolean

    fun isMuted(): Boolean

    fun prepare()

    fun isLooping(): Boolean

    fun adjustSpeed(speed: Float): Float

    fun setSpeed(speed: Float)

    fun isCompleted(): Boolean

    fun isFullscreen(): Boolean

    fun isMirrored(): Boolean

    fun isReady(): Boolean

    fun isPrepared(): Boolean

    fun setContinueFromLastPosition(continueFromLastPosition: Boolean)

    fun isError(): Boolean

    fun isPaused(): Boolean

    fun isDrmProtected(): Boolean

    fun getBufferPercentage(): Int

    fun setPosition(position: Long)

    fun isSeekable(): Boolean
}
