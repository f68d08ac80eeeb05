package com.didi.sdk.business.api

/**
 * The signed-in account and the app it runs in.
 */
class AccountManager private constructor() {

    val packageName: String
        get() = AppContextProvider.getInstance().appContext.packageName

    /** The driver's company; empty until a sign-in sets it. */
    @Volatile
    var companyId: String = ""

    companion object {
        private val INSTANCE = AccountManager()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun get() = INSTANCE
    }
}
