package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The switch of the search-record list on the place search page.
 */
class SearchRecordSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
