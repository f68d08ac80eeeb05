/*
 * Wraps Android resource lookups, view inflation and ViewModel retrieval as extension functions
 * declared inside a class, so callers need an ExtFunctionUtil instance in scope to use them. Both
 * inflating helpers share one LayoutInflater built from appContext.
 */
package com.didi.sdk.tools.utils.ktx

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
            // Created lazily on first inflation, so appContext must be ready by then.
            LayoutInflater.from(appContext)
        }
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
        configLiveData: T.() -> Unit = {}
    ): T {
        // ViewModelProvider hands back the existing instance for this owner's store, so
        // configLiveData runs again on every call, even on an already configured ViewModel.
        return ViewModelProvider(this).get(T::class.java).apply {
            configLiveData()
        }
    }

    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        configLiveData: T.() -> Unit = {}
    ): T {
        return ViewModelProvider(owner).get(T::class.java).apply {
            configLiveData()
        }
    }

    fun Int.getDimensionPixelSize(): Int {
        return appContext.resources.getDimensionPixelSize(this)
    }

    fun Number.dpToPx(): Int {
        // Uses the system display metrics and truncates the result; e.g. 1.5 dp at density 2.75
        // gives 4.125, which becomes 4.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    // Receiver is the layout resource id
    fun Int.inflateLayout(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) = layoutInflater.inflate(this, parent, attachToParent)

    @ColorInt
    fun String?.parseColor(@ColorInt default: Int = 0): Int {
        // A null receiver, or text that Color.parseColor throws on, yields default.
        return this?.let {
            runCatching {
                Color.parseColor(this)
            }.getOrNull() ?: default
        } ?: default
    }

    @Suppress("Deprecation")
    fun Int.getDrawable(): Drawable {
        return appContext.resources.getDrawable(this)
    }

    @ColorInt
    @Suppress("Deprecation")
    fun Int.getColor(): Int {
        // Ids of zero or below skip the lookup and return 0.
        return if (this <= 0) 0 else appContext.resources.getColor(this)
    }

    fun Int.getFormattedString(vararg params: Any?): String {
        if (this <= 0) return ""
        return appContext.resources.getString(this, *params)
    }

    fun Int.getString(): String {
        if (this <= 0) return ""
        return appContext.getString(this)
    }

    fun <T : View> ViewGroup.inflate(
        @LayoutRes layout: Int,
        attachToParent: Boolean = false
    ): T {
        // With attachToParent true, inflate returns this parent rather than the new root, so T
        // must match whichever view is returned; the cast is unchecked here.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }
}
