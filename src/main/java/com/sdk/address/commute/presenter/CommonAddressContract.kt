/*
 * Pairs a view interface, which shows the home, company and switch state and opens the address
 * page, with a presenter interface that changes that state. In CommonAddressPresenter, savePoi
 * leads to openAddressPage and a later onActivityResult to notifyAddressChanged. deletePoi leads
 * to notifyAddressReset, and setBackupSync to updateBackupServerSwitch followed by
 * onSwitchChanged.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Intent
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * The home and company addresses with the backup-sync switch: their view and presenter.
 */
interface CommonAddressContract {

    interface ContractView {
        fun updateHomeView(homePoi: RpcCommonPoi?)
        fun updateCompanyView(companyPoi: RpcCommonPoi?)
        fun updateBackupServerSwitch(switch: Boolean)
        fun openAddressPage(cancelable: Boolean)
        fun notifyAddressChanged()
        fun notifyAddressReset()
        fun onSwitchRequest(): Boolean
        fun onSwitchChanged(success: Boolean)
    }

    interface ContractPresenter {
        fun onSwitchRequest()
        fun setBackupSync(enabled: Boolean)
        fun savePoi(activity: Activity, itemType: Int, isModify: Boolean, successMsgRes: Int)
        fun deletePoi(itemType: Int)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
