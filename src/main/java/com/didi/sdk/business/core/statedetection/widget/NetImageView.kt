/*
 * Loads a bitmap from a URL into this image view through the shared OkHttp client. The bytes are
 * decoded on the network callback's thread, and the bitmap is set on the main thread.
 */
package com.didi.sdk.business.core.statedetection.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.foundation.net.NetRequestManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * An image view that shows the picture at a URL.
 */
class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    fun loadImage(url: String?) {
        tag = url
        // The tag is set before this return, so a null or unparsable URL still makes any older
        // load in flight drop its result.
        val request = url?.let { runCatching { Request.Builder().url(it).build() }.getOrNull() } ?: return
        NetRequestManager.getInstance().client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                val bitmap = response.use { it.body?.bytes() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } ?: return
                post { if (tag == url) setImageBitmap(bitmap) }
            }
        })
    }
}
