/*
 * Fetches the home page from the API host and hands the result to a listener. loadHomePage creates
 * a RequestHandler, whose resume sends three requests at once: dIndex, dGetRunningDispatch and
 * dHomePage. The dHomePage answer is stored and then followed by a city-id lookup. Each handler
 * takes the next number from a shared counter. ResponseCallback compares that number with the
 * counter, and reads the running flag that the activity sets on resume and pause, to tell whether
 * an answer still belongs to the latest visible load.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.CityApi
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.Schedulers
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads the home page. One request runs at a time (pendingHandler); a load asked for meanwhile
 * waits as requestHandler and is resumed when the running one has delivered its page info.
 */
object HHHomeRepository {

    interface HomePageListener {
        fun onHomePageInfo(homePageInfo: HomePageInfo)
    }

    @Volatile
    var pendingHandler: RequestHandler? = null

    @Volatile
    var requestHandler: RequestHandler? = null

    @Volatile
    private var running = false

    /**
     * Shared load counter, raised only when a RequestHandler is built. The newest handler
     * therefore holds the highest value, and comparing with get() shows whether a load has been
     * superseded.
     */
    private val dispatchIds = AtomicInteger()

    fun setRunning(running: Boolean) {
        this.running = running
    }

    fun isRunning() = running

    @Synchronized
    fun loadHomePage(listener: HomePageListener?) {
        val handler = RequestHandler(listener)
        if (pendingHandler == null) {
            pendingHandler = handler
            handler.resume()
        } else {
            // A later call only records its handler; no request is sent here.
            requestHandler = handler
        }
    }

    /** Turns a listen card on or off; the answer is toasted and refreshes the dispatch. */
    fun switchListenCard(cardType: Int, open: Boolean) {
        // card_type and status, 1 to open or 0 to close, are sent as parameters;
        // ListenCardCallback is built with the card type.
        NetRequestManager.getInstance().request(
            request("dSwitchListenCard", "card_type" to cardType, "status" to if (open) 1 else 0),
            ListenCardCallback(cardType))
    }

    /**
     * Every request goes to the configured API host, and each pair is passed to addParam in the
     * order given.
     */
    private fun request(path: String, vararg params: Pair<String, Any?>) = NetParam.Builder()
        .setUrl(HostConfig.getInstance().apiHost).setPath(path)
        .apply { params.forEach { addParam(it.first, it.second) } }.build()

    /**
     * One load of the home page: the page info, finished once the driver's city is known; also
     * the driver's state and running dispatch.
     */
    class RequestHandler internal constructor(private val listener: HomePageListener?) {

        /** How many results were served from the fetched page info. */
        val counter = AtomicInteger()
        // Taken at construction, so building a new handler makes every earlier handler's
        // checkRunning false.
        private val dispatchId = dispatchIds.incrementAndGet()

        @Volatile
        private var cachedResult: HomePageInfo? = null

        fun getDispatchId() = dispatchId

        /** This load is still the latest, and the home page is running. */
        fun checkRunning() = running && dispatchId == dispatchIds.get()

        fun resume() {
            val manager = NetRequestManager.getInstance()
            manager.request(request("dIndex"), object : NetRequestCallback<HomeDIndexResponse> {
                override fun onReceiveResponse(id: String?, response: HomeDIndexResponse?) {
                    // Only an errno of 0 is handled, and its data is processed on Schedulers.post
                    // rather than inside the network callback. Errors from this request are
                    // dropped.
                    if (response?.errno == 0) Schedulers.post { HandleHomeDataLambda(response.data)() }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
            manager.request(request("dGetRunningDispatch"),
                RunningDispatchCallback(RunningDispatchIdSupplier(this), RunningFlagSupplier(this)))
            // The page info is kept; the city then finishes the load from it, or with error 8.
            manager.request(request("dHomePage"), object : NetRequestCallback<HomePageInfo> {
                override fun onReceiveResponse(id: String?, response: HomePageInfo?) {
                    // A null answer or a nonzero errno leaves cachedResult null, and the city
                    // lookup runs either way.
                    cachedResult = response?.takeIf { it.errno == 0 }
                    CityApi.getInstance().requestCityId(PerformRequestCityCallback(this@RequestHandler))
                }

                // On a transport error, cachedResult stays null because resume is its only writer,
                // and the city lookup still runs.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    CityApi.getInstance().requestCityId(PerformRequestCityCallback(this@RequestHandler))
                }
            })
        }

        fun getCachedResult(): HomePageInfo? = cachedResult

        /** Delivers a page info that carries the error; nothing is left to set as the result. */
        fun handleError(errno: Int): HomePageInfo? {
            // Example: handleError(8) hands the listener a HomePageInfo whose errno is 8 and whose
            // banner and messages are null.
            setResult(HomePageInfo().also { it.errno = errno })
            return null
        }

        // A null result reaches no listener. A non-null one goes through a new
        // HomePageInfoCallback that wraps this handler's listener.
        fun setResult(result: HomePageInfo?) {
            result?.let { HomePageInfoCallback(listener).onHomePageInfo(it) }
        }
    }

    /**
     * A request's answer, told apart by whether its load is still the current one.
     */
    abstract class ResponseCallback<T : BaseNetResponse>(
        private val dispatchId: () -> Int,
        private val running: () -> Boolean
    ) : NetRequestCallback<T> {

        /**
         * Read once at construction: the load number that was current when the request was sent.
         */
        private val requestDispatchId = dispatchId()

        /**
         * Example: a callback built while dispatchIds is 3 counts as current only while the page
         * runs and dispatchIds is still 3; a load started meanwhile makes it 4.
         */
        private fun isCurrent() = running() && dispatchId() == requestDispatchId

        /** The answer of a load that is no longer current. */
        open fun onFinished(response: T?) {}

        open fun onSuccess(response: T) {}

        open fun onFailure(response: BaseNetResponse?) {}

        override fun onReceiveResponse(id: String?, response: T?) {
            // Staleness is checked first, so an outdated answer goes to onFinished even if it
            // succeeded. Only a current answer with errno 0 reaches onSuccess; a null or nonzero
            // one reaches onFailure.
            when {
                !isCurrent() -> onFinished(response)
                response != null && response.errno == 0 -> onSuccess(response)
                else -> onFailure(response)
            }
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            // A stale error reaches onFinished with null, so onFinished cannot tell a stale error
            // from a stale null answer.
            if (isCurrent()) onFailure(response) else onFinished(null)
        }
    }
}
