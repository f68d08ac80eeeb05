/*
 * A single shared manager builds an OkHttp request from a NetParam and sends it asynchronously.
 * Gson parses the body into the type argument that the callback's class gives NetRequestCallback.
 * Every result goes through deliver, which posts to the main thread when the param asks for MAIN.
 * Failures come back as a BaseNetResponse: -1 for a missing URL or a network error, the HTTP code
 * for an unsuccessful status, and -2 for a body that does not parse.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.network.NetworkClient
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Sends each NetParam over HTTP and hands the JSON answer, as the callback's type, back on
 * the thread the param asks for.
 */
class NetRequestManager private constructor() {

    interface InitCallBack {
        fun getAppVersion(): String?
        fun isDebuggable(): Boolean
        fun getHostList(): List<String>?
        fun getAppContext(): Context?
        fun showTips(tipsMsg: String?)
    }

    @Volatile
    private var initCallBack: InitCallBack? = null

    /** The client the requests go through; NetworkHooks adds and clears its interceptors. */
    @JvmField
    val networkClient = NetworkClient()

    val client: OkHttpClient
        get() = networkClient.builder.build()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getInitCallBack(): InitCallBack? = initCallBack

    fun setInitCallBack(callBack: InitCallBack?) {
        initCallBack = callBack
    }

    /**
     * Returns the started Call, or null when the param has no URL.
     */
    fun <T> request(param: NetParam, callback: NetRequestCallback<T>): Any? {
        val id = param.requestId
        if (param.isUrlEmpty) {
            deliver(param) { callback.onReceiveError(id, error(-1, "no url")) }
            return null
        }
        // Trailing slashes of the URL and leading slashes of the path are trimmed, then one slash
        // joins them, so "api/" and "/v1" give "api/v1"; a null path leaves a trailing slash.
        val url = (param.url.trimEnd('/') + "/" + (param.path ?: "").trimStart('/')).toHttpUrl()
        val builder = Request.Builder()
        if (param.requestType == NetRequestType.POST) {
            val form = FormBody.Builder()
            param.params.forEach { (k, v) -> form.add(k, v.toString()) }
            builder.url(url).post(form.build())
        } else {
            val withQuery = url.newBuilder()
            param.params.forEach { (k, v) -> withQuery.addQueryParameter(k, v.toString()) }
            builder.url(withQuery.build())
        }
        // The type is read from the callback's class before sending, so an anonymous subclass that
        // names its T gets that T.
        val type = responseType(callback.javaClass)
        val call = client.newCall(builder.build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(param) { callback.onReceiveError(id, error(-1, e.toString())) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                if (body == null) {
                    deliver(param) { callback.onReceiveError(id, error(response.code, response.message)) }
                    return
                }
                val parsed: T? = try {
                    // A String target gets the raw body without parsing; other types go through
                    // Gson, whose parse errors are runtime exceptions caught below.
                    @Suppress("UNCHECKED_CAST")
                    if (type == String::class.java) body as T else gson.fromJson<T>(body, type)
                } catch (e: RuntimeException) {
                    deliver(param) { callback.onReceiveError(id, error(-2, e.toString())) }
                    return
                }
                // A body that parses to null, such as the text null, still arrives as a response,
                // with null.
                deliver(param) { callback.onReceiveResponse(id, parsed) }
            }
        })
        return call
    }

    private fun deliver(param: NetParam, block: () -> Unit) {
        // Anything but MAIN runs on the calling thread: OkHttp's callback thread, or the caller's
        // own thread for a missing URL.
        if (param.threadType == ThreadType.MAIN) mainHandler.post(block) else block()
    }

    private fun error(errno: Int, errmsg: String?) = BaseNetResponse().also {
        it.errno = errno
        it.errmsg = errmsg
    }

    /** The T of the NetRequestCallback<T> that the callback's class implements. */
    private fun responseType(clazz: Class<*>): Type {
        var current: Class<*>? = clazz
        while (current != null) {
            for (type in current.genericInterfaces + listOfNotNull(current.genericSuperclass)) {
                if (type is ParameterizedType && NetRequestCallback::class.java.isAssignableFrom(type.rawType as Class<*>)) {
                    return type.actualTypeArguments[0]
                }
            }
            current = current.superclass
        }
        return BaseNetResponse::class.java
    }

    companion object {
        private val INSTANCE = NetRequestManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
