/*
 * Gives Java callers static access to a key-value lookup, four log levels, and app details read
 * from the network request manager's init callback. The lookup source and logger are fetched once
 * and cached in the companion. Callback-backed methods return null, return false or do nothing
 * when getInitCallBack() yields null.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.QuavaRa
import com.didi.sdk.business.api.LogProvider

class NetSpiDepsApi {

    companion object {

        /**
         * Resolved on first use, so QuavaRa.getInstance() runs only when getKvItem is first
         * called, and that instance is reused afterwards.
         */
        private val quavaRa by lazy {
            QuavaRa.getInstance()
        }

        /**
         * Cached the same way and shared by info, debug, warn and error.
         */
        private val logger by lazy {
            LogProvider.l()
        }

        @JvmStatic
        fun getKvItem(name: String) = quavaRa.getItem(name)

        /**
         * JvmOverloads gives Java a one-argument overload that passes null as the throwable.
         */
        @JvmStatic
        @JvmOverloads
        fun info(msg: String?, throwable: Throwable? = null) {
            logger.i(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun debug(msg: String?, throwable: Throwable? = null) {
            logger.d(msg, throwable)
        }

        @JvmStatic
        fun getAppVersion(): String? {
            return NetRequestManager.getInstance().getInitCallBack()?.getAppVersion()
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            // A missing callback reads as not debuggable.
            return NetRequestManager.getInstance().getInitCallBack()?.isDebuggable() ?: false
        }

        @JvmStatic
        fun getHostList(): List<String>? {
            return NetRequestManager.getInstance().getInitCallBack()?.getHostList();
        }

        @JvmStatic
        fun getAppContext() : Context? {
            return NetRequestManager.getInstance().getInitCallBack()?.getAppContext();
        }

        @JvmStatic
        @JvmOverloads
        fun warn(msg: String?, throwable: Throwable? = null) {
            logger.w(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun error(msg: String?, throwable: Throwable? = null) {
            logger.e(msg, throwable)
        }

        @JvmStatic
        fun showTips(tipsMsg: String?) {
            // With no callback the tip is silently dropped.
            NetRequestManager.getInstance().getInitCallBack()?.showTips(tipsMsg)
        }
    }
}
