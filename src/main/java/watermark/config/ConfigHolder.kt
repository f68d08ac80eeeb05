/*
 * One process-wide holder. setConfig stores the config in a volatile field, registers
 * TopActivityLifecycleManager and a ScreenShotObserver on the application, shows the overlay, and
 * starts an asynchronous fetch whose response body goes to WatermarkViewManager. No step waits for
 * the fetch, so the overlay is shown before any response arrives. show and refresh only toggle the
 * overlay, and refresh reapplies whatever WatermarkViewManager reports as enabled.
 */
package watermark.config

import android.provider.MediaStore
import com.didiglobal.watermark.lifecycle.ScreenShotObserver
import com.didiglobal.watermark.lifecycle.TopActivityLifecycleManager
import com.didiglobal.watermark.model.WatermarkRequest
import com.didiglobal.watermark.model.WatermarkResponse
import com.didiglobal.watermark.net.WatermarkApi
import com.didiglobal.watermark.net.WatermarkInterceptor
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.view.WatermarkViewManager
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import watermark.protocol.GlobalConfigProtocol

/**
 * The watermark's settings. Setting them starts the watermark: the top activity is tracked,
 * screenshots are watched and the watermark is fetched for the overlay.
 */
object ConfigHolder {

    @Volatile
    var trackConfig: GlobalConfigProtocol? = null
        private set

    fun setConfig(config: GlobalConfigProtocol) {
        // The config is stored first, so it can be read through trackConfig before any callback is
        // registered or the fetch starts.
        trackConfig = config
        config.application.registerActivityLifecycleCallbacks(TopActivityLifecycleManager)
        config.application.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, ScreenShotObserver())
        WatermarkViewManager.show(true)
        fetch(config)
    }

    /** Fetches the user's watermark through WatermarkApi (sent on to newUrl) and keeps it. */
    private fun fetch(config: GlobalConfigProtocol) {
        // Only the scheme, host and port of newUrl are kept, because resolve("/") drops the path.
        // A null or unparsable URL skips the fetch, so no response reaches the overlay.
        val root = config.newUrl?.toHttpUrlOrNull()?.resolve("/") ?: return
        // Each fetch builds a new Retrofit instance and a new OkHttp client, with
        // WatermarkInterceptor applied to every request.
        val api = Retrofit.Builder().baseUrl(root)
            .client(OkHttpClient.Builder().addInterceptor(WatermarkInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(WatermarkApi::class.java)
        val request = WatermarkRequest().apply {
            userId = config.userId
            cityId = config.cityId
        }
        // enqueue runs the call asynchronously; on Android, Retrofit delivers these callbacks on
        // the main thread.
        api.fetchWatermark(request).enqueue(object : Callback<WatermarkResponse> {
            override fun onResponse(call: Call<WatermarkResponse>, response: Response<WatermarkResponse>) {
                // A response without a body, such as one with a non-2xx status, is dropped without
                // any log line.
                response.body()?.let { WatermarkViewManager.setResponse(it) }
            }

            override fun onFailure(call: Call<WatermarkResponse>, t: Throwable) {
                Logger.log("ConfigHolder", "fetch failed: $t")
            }
        })
    }

    fun show(isShow: Boolean) = WatermarkViewManager.show(isShow)

    fun refresh() = WatermarkViewManager.show(WatermarkViewManager.isWatermarkEnabled())
}
