/*
 * A TextView row for home or company. setItemListener chooses the hint by item type and installs
 * the tap handler; setPoi stores the place and shows its name. The handler reads the stored place
 * at tap time, so it follows later setPoi calls.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.sdk.address.R
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * The home or company row: a tap sets the address when there is none, else opens its menu.
 */
class HomeCompanyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    interface HomeCompanyItemListener {
        fun onClickMenu(itemType: Int)
        fun onClickToSet(itemType: Int)
    }

    private var poi: RpcCommonPoi? = null

    fun setItemListener(itemType: Int, listener: HomeCompanyItemListener) {
        // Type 3 shows the home hint; every other type gets the company hint.
        hint = context.getString(if (itemType == 3) R.string.poi_one_address_home_param else R.string.poi_one_address_company_param)
        setOnClickListener {
            if (poi == null) listener.onClickToSet(itemType) else listener.onClickMenu(itemType)
        }
    }

    fun setPoi(poi: RpcCommonPoi?) {
        this.poi = poi
        // A null place clears the text, which lets the hint show.
        text = poi?.displayName
    }
}
