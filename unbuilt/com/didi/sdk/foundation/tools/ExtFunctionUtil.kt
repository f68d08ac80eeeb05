/*
 * Resolves resources, dp sizes, colors, strings and layouts from the application context held by
 * AppContextHolder. These extensions are class members, so callers need an ExtFunctionUtil
 * receiver in scope, for example via with. Both inflation helpers share one lazily built
 * LayoutInflater.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(AppContextHolder.getAppContext())
        }
    }

    fun Int.getDimensionPixelSize2(): Int {
        return AppContextHolder.getAppContext().resources.getDimensionPixelSize(this)
    }

    /**
     * Uses the system display metrics and truncates toward zero: at density 1.5, 3 dp gives 4.5,
     * returned as 4.
     */
    fun Number.dpToPx(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    // Result keeps the inflater's platform type
    fun Int.inflateView(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    @ColorInt
    fun String?.parseColorOrDefault(@ColorInt default: Int = 0): Int {
        if (this == null) {
            return default
        }
        // Text that cannot be parsed is caught and also yields default.
        return runCatching { Color.parseColor(this) }.getOrDefault(default)
    }

    fun Int.getDrawable2(): Drawable {
        return AppContextHolder.getAppContext().resources.getDrawable(this)
    }

    @ColorInt
    fun Int.getColor2(): Int {
        // Non-positive ids skip the lookup and return 0; the two string helpers below return "" by
        // the same rule.
        return if (this <= 0) {
            0
        } else AppContextHolder.getAppContext().resources.getColor(this)

    }

    fun Int.getFormattedString(vararg params: Any?): String {
        return if (this <= 0) {
            ""
        } else AppContextHolder.getAppContext().resources.getString(this, *params)
    }

    fun Int.getStringRes(): String {
        return if (this <= 0) {
            ""
        } else AppContextHolder.getAppContext().getString(this)
    }

    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        val viewModelProvider = ViewModelProvider(owner)
        // For the same owner and type the provider returns the stored instance, so configLiveData
        // runs again on that instance at each call.
        val viewModel = viewModelProvider.get(T::class.java)
        viewModel.configLiveData()
        return viewModel
    }


    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        val viewModelProvider = ViewModelProvider(this)
        val viewModel = viewModelProvider.get(T::class.java)
        viewModel.configLiveData()
        return viewModel
    }

    fun <T : View> ViewGroup.inflate(
        @LayoutRes layout: Int,
        attachToParent: Boolean = false
    ): T {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses
        // the result.
        return layoutInflater.inflate(
            layout,
            this, attachToParent
        ) as T
    }
}
