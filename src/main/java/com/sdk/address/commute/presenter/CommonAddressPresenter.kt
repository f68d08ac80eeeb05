/*
 * The constructor pushes the stored home, company and switch state to the view at once, so the
 * view must be able to take updates by the time the presenter is built. Saving takes two steps.
 * savePoi records which item and which success message are pending, then opens the address page.
 * onActivityResult stores the returned place under that item, shows the toast and notifies the
 * view.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.sdk.address.util.RpcPoiConverter
import com.sdk.address.util.ToastUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import poiservice.PoiServiceProvider

/**
 * Keeps the home (item type 3) and company (4) addresses and the backup-sync switch in the POI
 * service. Setting one opens the address page; the address it returns in EXTRA_ADDRESS is saved.
 */
class CommonAddressPresenter(
    private val view: CommonAddressContract.ContractView,
    private val context: Context,
    private val addressParam: AddressParam<*, *>
) : CommonAddressContract.ContractPresenter {

    private val poiService = PoiServiceProvider.getInstance(context).poiService
    /**
     * 0 means no save is pending. onActivityResult ignores results until savePoi sets this.
     */
    private var pendingItemType = 0
    private var pendingMessageRes = 0

    init {
        view.updateHomeView(RpcPoiConverter.toCommonPoi(poiService.homePoi))
        view.updateCompanyView(RpcPoiConverter.toCommonPoi(poiService.companyPoi))
        view.updateBackupServerSwitch(poiService.isBackupSync)
    }

    /**
     * Shows the stored value again instead of flipping it, because the switch view does not toggle
     * on a tap.
     */
    override fun onSwitchRequest() {
        view.updateBackupServerSwitch(poiService.isBackupSync)
    }

    override fun setBackupSync(enabled: Boolean) {
        poiService.isBackupSync = enabled
        view.updateBackupServerSwitch(enabled)
        // Success is reported as true on every call.
        view.onSwitchChanged(true)
    }

    override fun savePoi(activity: Activity, itemType: Int, isModify: Boolean, successMsgRes: Int) {
        pendingItemType = itemType
        pendingMessageRes = successMsgRes
        view.openAddressPage(true)
    }

    override fun deletePoi(itemType: Int) {
        // Only type 3 clears home; any other type, such as 4, clears company.
        if (itemType == HOME) poiService.homePoi = null else poiService.companyPoi = null
        view.notifyAddressReset()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val poi = data?.getSerializableExtra(EXTRA_ADDRESS) as? RpcPoi
        // A cancelled page, a missing or non-RpcPoi extra, or no pending save all return here with
        // nothing changed.
        if (resultCode != Activity.RESULT_OK || poi == null || pendingItemType == 0) {
            return
        }
        // Example: after savePoi with item type 4, an OK result carrying a place sets companyPoi
        // to that place.
        if (pendingItemType == HOME) poiService.homePoi = poi else poiService.companyPoi = poi
        // Reset so a repeated result does not save twice. pendingMessageRes is left as it is and
        // is read only when a save is pending.
        pendingItemType = 0
        ToastUtil.showCompleteToast(context, context.getString(pendingMessageRes))
        view.notifyAddressChanged()
    }

    companion object {
        const val HOME = 3
        const val EXTRA_ADDRESS = "address"
    }
}
