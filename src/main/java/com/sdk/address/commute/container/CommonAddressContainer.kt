/*
 * Shows the user's saved home and company addresses and a backup-server sync switch inside an
 * address host, and passes user taps on to a presenter. inflateView builds the views, creates the
 * presenter and registers a PoiChangeListener with the shared poi service. onViewDestroyed removes
 * that listener, so the two calls must come in pairs. Updates reach the same update methods from
 * two sources: the presenter through the contract view, and service events through the listener.
 * Item types 3 and 4 choose between home and company in every menu, set and presenter call.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import poiservice.PoiServiceListener
import poiservice.PoiServiceProvider
import com.didi.sdk.view.dialog.SimpleDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressContract
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.AddressLogger
import com.sdk.address.util.RpcPoiConverter
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import addresshost.AddressHostHolder
import optionmenu.OptionMenuDialog.OptionMenuBuilder
import optionmenu.OptionMenuDialog.OptionMenuListener
import java.lang.ref.WeakReference

class CommonAddressContainer(hostActivity: AddressHostHolder.AddressHost) :
    BaseAddressContainer(hostActivity), CommonAddressContract.ContractView,
    HomeCompanyItemView.HomeCompanyItemListener {
    
    private var backupServerLayout: CommonAddressBackupServerLayout? = null
    private var homeItemView: HomeCompanyItemView? = null
    private var companyItemView: HomeCompanyItemView? = null
    private var presenter: CommonAddressContract.ContractPresenter? = null
    private var homeCompanyChangedListener: PoiChangeListener? = null

    /**
     * Passes poi service events on to the container's update methods and converts each RpcPoi with
     * RpcPoiConverter first. It holds the container only weakly, so the service does not keep a
     * destroyed container alive, and events that arrive after the container is collected are
     * dropped.
     */
    class PoiChangeListener(container: CommonAddressContainer) : PoiServiceListener {
        private val weakReference = WeakReference(container)

        override fun onHomeCleared() {
            weakReference.get()?.updateHomeView(null)
        }

        override fun onCompanyCleared() {
            weakReference.get()?.updateCompanyView(null)
        }

        override fun onPoisCleared() {
            // get() is called again for each update rather than stored once, so if the container
            // is collected between the two calls, only the company update is skipped.
            weakReference.get()?.updateHomeView(null)
            weakReference.get()?.updateCompanyView(null)
        }

        override fun onHomeChanged(homePoi: RpcPoi?) {
            weakReference.get()?.updateHomeView(RpcPoiConverter.toCommonPoi(homePoi))
        }

        override fun onCompanyChanged(companyPoi: RpcPoi?) {
            weakReference.get()?.updateCompanyView(RpcPoiConverter.toCommonPoi(companyPoi))
        }

        override fun onPoisChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
            weakReference.get()?.updateHomeView(RpcPoiConverter.toCommonPoi(homePoi))
            weakReference.get()?.updateCompanyView(RpcPoiConverter.toCommonPoi(companyPoi))
        }
    }

    /**
     * Returns true whatever the presenter does, even when inflateView has not yet created a
     * presenter.
     */
    override fun onSwitchRequest(): Boolean {
        presenter?.onSwitchRequest()
        return true
    }

    override fun onSwitchChanged(success: Boolean) {
        host.onBackupSwitchChanged(this, success)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Removes the same listener instance that inflateView added, then clears the field so the
        // listener is not used again.
        PoiServiceProvider.getInstance(host.activity.applicationContext)
            .poiService.removeListener(homeCompanyChangedListener)
        homeCompanyChangedListener = null
    }

    override fun inflateView(
        inflate: LayoutInflater,
        parent: LinearLayout,
        addressParam: AddressParam<*, *>
    ) {
        super.inflateView(inflate, parent, addressParam)
        
        var view = inflate.inflate(R.layout.commute_container_common_address, parent)
        // Item types: 3 = home, 4 = company
        homeItemView = view.findViewById(R.id.home_company_item_home_view)
        // Each item view keeps its type and reports it back through onClickMenu and onClickToSet.
        homeItemView?.setItemListener(3, this)
        companyItemView = view.findViewById(R.id.home_company_item_company_view)
        companyItemView?.setItemListener(4, this)
        
        backupServerLayout = view.findViewById(R.id.home_company_item_backup_server_view)
        backupServerLayout?.apply {
            // isSwitchOn() is read from the layout when the click happens, not when the listener
            // is set up.
            setOnSwitchClickListener { handleBackupSwitch(isSwitchOn()) }
        }
        
        // The presenter is created only here, so every presenter?. call made before inflateView
        // does nothing.
        presenter = CommonAddressPresenter(this, parent.context, addressParam)
        
        homeCompanyChangedListener = PoiChangeListener(this);
        // The listener is registered through the application context's provider, and
        // onViewDestroyed must remove it.
        PoiServiceProvider.getInstance(parent.context.applicationContext)
            .poiService.addListener(homeCompanyChangedListener)
    }

    private fun handleBackupSwitch(switchValue: Boolean) {
        AddressLogger.d(TAG, "onClickBackupSwitch() switch== $switchValue")
        // When the switch reads true, a confirmation dialog opens, and only its OK button calls
        // setBackupSync(false). When it reads false, setBackupSync(true) is called at once with no
        // dialog.
        if (switchValue) {
            showConfirmDialog()
        } else {
            presenter?.setBackupSync(true)
        }
    }

    override fun updateHomeView(homePoi: RpcCommonPoi?) {
        AddressLogger.d(TAG, "updateHomeView() displayName== ${homePoi?.displayName}")
        homeItemView?.setPoi(homePoi)
    }

    override fun openAddressPage(cancelable: Boolean) {
        host.open(cancelable)
    }

    override fun notifyAddressChanged() {
        host.notifyAddressChanged()
    }

    override fun notifyAddressReset() {
        host.notifyAddressReset()
    }

    private fun showConfirmDialog() {
        AddressLogger.d(TAG, "showConfirmDialog()")
        // No dialog appears if the layout or its context is null. The dialog is built with the
        // application context but shown through the host's fragment manager.
        backupServerLayout?.let { it ->
            it.context?.applicationContext?.let { applicationContext ->
                SimpleDialog.SimpleDialogBuilder(applicationContext)
                    .setTitle(applicationContext.getString(R.string.sync_dialog_title_msg))
                    .setMessage(
                        applicationContext.getString(R.string.sync_dialog_content_msg)
                    )
                    .setNegativeButton(applicationContext.getString(R.string.sync_dialog_cancel_msg)) { 
                        // Cancel only closes the dialog, so no sync call is made and the
                        // presenter's state stays as it was.
                        dialog, _ -> dialog.dismiss()
                    }
                    .setPositiveButton(R.string.sync_dialog_ok_msg) { dialog, _ ->
                        dialog.dismiss()
                        // The dialog is dismissed before the presenter is asked to turn sync off.
                        presenter?.setBackupSync(false)
                    }
                    .setCancelable(false)
                    .build()
                    .show(host.supportFragmentManager, "sync_dialog_close_tag")
            }
        }
    }

    override fun onClickMenu(itemType: Int) {
        AddressLogger.d(TAG, "onClickMenu() itemType== $itemType")
        // Only item type 3 selects the home strings. Every other value, including 4, selects the
        // company strings.
        val revise: Int = if (itemType == 3) R.string.revise_home_address else R.string.revise_company_address
        val delete: Int = if (itemType == 3) R.string.delete_home_address else R.string.delete_company_address
        OptionMenuBuilder().setReviseText(revise)
            .setDeleteText(delete)
            .setListener(object : OptionMenuListener {
                override fun onReviseClick(dialog: DialogFragment) {
                    // The true flag marks this as a revision and comes with the modify-success
                    // message, while onClickToSet passes false with the set-success message.
                    presenter?.savePoi(host.activity, itemType, true, R.string.poi_one_address_modify_success)
                    dialog.dismiss()
                }

                override fun onDeleteClick(dialog: DialogFragment) {
                    // Deleting goes straight to the presenter with no confirmation. The view is
                    // then refreshed by updateHomeView or updateCompanyView, through the presenter
                    // or the service listener.
                    presenter?.deletePoi(itemType)
                    dialog.dismiss()
                }
            })
            .build()
            .show(host.supportFragmentManager, "revise_home_company_tag")
    }

    override fun onClickToSet(itemType: Int) {
        AddressLogger.d(TAG, "onClickToSet() itemType== $itemType")
        presenter?.savePoi(host.activity, itemType, false, R.string.poi_one_address_set_success)
    }

    override fun updateCompanyView(companyPoi: RpcCommonPoi?) {
        AddressLogger.d(TAG, "updateCompanyView() displayName== ${companyPoi?.displayName}")
        companyItemView?.setPoi(companyPoi)
    }

    override fun updateBackupServerSwitch(switch: Boolean) {
        AddressLogger.d(TAG, "updateBackupServerSwitch() switch== $switch")
        backupServerLayout?.setBackupServerSwitch(switch)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, and then the presenter gets the same request
        // and result codes.
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG = "CommonAddressContainer"
    }
}
