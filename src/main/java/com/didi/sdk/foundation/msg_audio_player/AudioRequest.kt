package com.didi.sdk.foundation.msg_audio_player

/**
 * Where a message's speech audio comes from: the server that turns text into speech.
 */
class AudioRequest(val url: String)
