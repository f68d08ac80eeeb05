/*
 * Builds the page in onCreate: each container inflates its views and explanation into the page's
 * two layouts, and the list is then filled from the POI service. The containers call back through
 * AddressHost: open starts the suggestion page, and both change notifications refill the list. A
 * pick that comes back is rebuilt as an RpcPoi inside an Intent and handed to every container.
 * Taps and deletions on list rows arrive through PoiItemActionListener.
 */
package addresshost

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.map.sug.business.view.SugSearchActivity
import com.sdk.address.R
import com.sdk.address.address.bottom.AddressRemovedCallback
import com.sdk.address.address.bottom.PoiAddressAdapter
import com.sdk.address.address.bottom.PoiItemActionListener
import com.sdk.address.commute.container.BaseAddressContainer
import com.sdk.address.commute.container.CommonAddressContainer
import com.sdk.address.commute.container.ExplainAddressContainer
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.util.AddressLogger
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.recsug.RpcRecSug
import poiservice.PoiServiceProvider

/**
 * The address page: the home and company places with the backup switch, the explanation, and
 * the list of the stored places. Setting a place opens the POI SDK's suggestion page; the place
 * picked there goes to the containers. A tap on a listed place ends this page with that place
 * (under CommonAddressPresenter.EXTRA_ADDRESS); deleting one takes it out of the store.
 */
class AddressActivity : FragmentActivity(), AddressHostHolder.AddressHost, PoiItemActionListener {

    /**
     * Containers are inflated, given results and destroyed in this list's order.
     */
    private val containers = listOf(CommonAddressContainer(this), ExplainAddressContainer(this))
    private val adapter = PoiAddressAdapter()
    /**
     * Looked up on every access rather than stored, so each use sees the service's current places.
     */
    private val poiService get() = PoiServiceProvider.getInstance(this).poiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.address_page)
        val inflater = LayoutInflater.from(this)
        // One AddressParam instance is shared by every container's inflate calls.
        val param = AddressParam<Any, Any>()
        containers.forEach {
            it.inflateView(inflater, findViewById<LinearLayout>(R.id.address_page_containers), param)
            it.inflateExplain(inflater, findViewById<LinearLayout>(R.id.address_page_explain), param)
        }
        findViewById<RecyclerView>(R.id.address_page_list).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        showStoredPlaces()
    }

    override fun onDestroy() {
        containers.forEach { it.onViewDestroyed() }
        super.onDestroy()
    }

    /**
     * Home comes before company, and an unset place is left out; for example, with only company
     * set, the list holds one item. The activity itself is passed as the adapter's action
     * listener.
     */
    private fun showStoredPlaces() = adapter.updateData(false, ArrayList(listOfNotNull(poiService.homePoi, poiService.companyPoi)),
        null, null, false, true, false, this)

    override fun getActivity(): FragmentActivity = this

    override fun open(cancelable: Boolean) = startActivityForResult(Intent(this, SugSearchActivity::class.java), REQUEST_PICK)

    /** The suggestion page's pick goes to the containers as a place; a cancelled pick as nothing. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // picked is null when data is null or carries no picked name, whatever resultCode says.
        val picked = data?.getStringExtra(SugSearchActivity.EXTRA_PICKED)?.let { name ->
            Intent().putExtra(CommonAddressPresenter.EXTRA_ADDRESS, RpcPoi().apply {
                base_info = RpcPoiBaseInfo().also {
                    it.displayname = name
                    // A missing coordinate reads as 0.0.
                    it.lat = data.getDoubleExtra(SugSearchActivity.EXTRA_PICKED_LAT, 0.0)
                    it.lng = data.getDoubleExtra(SugSearchActivity.EXTRA_PICKED_LNG, 0.0)
                }
            })
        }
        // Every container gets every result with the original codes, so filtering by requestCode
        // is left to the containers.
        containers.forEach { it.onActivityResult(requestCode, resultCode, picked) }
    }

    override fun notifyAddressChanged() = showStoredPlaces()

    override fun notifyAddressReset() = showStoredPlaces()

    override fun onBackupSwitchChanged(container: BaseAddressContainer, success: Boolean) {
        AddressLogger.d(TAG, "backup switch changed: $success")
    }

    override fun onReportWrong(address: RpcPoi, callback: AddressRemovedCallback?) {
        // Nothing is sent anywhere; the callback is told at once that the address is removed.
        callback?.onAddressRemoved(address)
    }

    override fun onAddressClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.ServiceManager?, position: Int, subIndex: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra(CommonAddressPresenter.EXTRA_ADDRESS, address))
        finish()
    }

    override fun onDeleteAddress(address: RpcPoi) {
        // Compares identity, so only the very object the service holds clears a slot, and an equal
        // copy clears nothing. If one object is both home and company, both slots are cleared.
        if (address === poiService.homePoi) poiService.homePoi = null
        if (address === poiService.companyPoi) poiService.companyPoi = null
    }

    companion object {
        private const val TAG = "AddressActivity"
        /**
         * The request code that open uses and that the containers receive through
         * onActivityResult.
         */
        const val REQUEST_PICK = 1
    }
}
