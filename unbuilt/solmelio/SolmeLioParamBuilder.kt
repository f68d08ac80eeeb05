/*
 * Turns caller input objects into request parameters for the POI selection and reverse-geocoding
 * libraries. buildSolmeLioParam fills a PoiSelectParam with fixed request flags, a snapshot of the
 * device location, start and end points that fall back to that snapshot, and an optional city
 * list. buildReverseGeoParam fills a ReverseGeoParam from an optional location fix. Both parse the
 * product id leniently and set the same requester type and map vendor, and neither keeps state
 * between calls.
 */
package solmelio

import com.didi.common.map.MapVendor
import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.LanguageProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.foundation.map.R
import com.didi.sdk.foundation.map.poi.AddressManagerCallbackImpl
import com.didi.sdk.foundation.map.poi.PoiUserInfoCallbackImpl
import com.didi.sdk.tools.utils.ktx.getAppContext
import com.didi.sdk.tools.utils.ktx.getString
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.PoiSelectPointPair
import com.sdk.poibase.model.CommonAddressControlType
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.reversegeo.ReverseGeoParam
import java.util.ArrayList
import poiinput.SolmeLioInput
import poiinput.ReverseGeoInput

object SolmeLioParamBuilder {
    @JvmStatic
    fun buildSolmeLioParam(inputParam: SolmeLioInput): PoiSelectParam<Any?, RpcCity?> {
        val param = PoiSelectParam<Any?, RpcCity?>().apply {
            getUserInfoCallback = PoiUserInfoCallbackImpl()
            managerCallback = AddressManagerCallbackImpl()
            // 1 selects the start address, 2 the destination
            when (inputParam.addressType) {
                // There is no else branch, so any other addressType leaves addressType and
                // searchHint at their existing values.
                1 -> {
                    addressType = 1
                    searchHint = getString(R.string.hh_map_poi_start_hint)
                }
                2 -> {
                    addressType = 2
                    searchHint = getString(R.string.hh_map_poi_to_hint)
                }
            }
            // Seconds since the epoch as text, e.g. 1700000000987 ms becomes "1700000000" by
            // integer division.
            departure_time = (System.currentTimeMillis() / 1000).toString()
            order_type = "0"
            mapType = MapVendor.DIDI.toString()
            coordinateType = "gcj02"
            callerId = inputParam.callerId
            accessKeyId = AccountManager.getInstance().accessKeyId
            entrancePageId = "homepage"
            accKey = inputParam.accKey
            var cities: ArrayList<RpcCity>? = null
            // A null productId skips the assignment, while a value like "12a" makes toInt throw
            // and leaves productid unchanged.
            try {
                inputParam.productId?.let {
                    productid = it.toInt()
                }
            } catch (e: Throwable) {
                // an unparsable product id is ignored
            }
            requesterType = "2"
            // Built once and reused below as both the current address and the fallback for missing
            // start and end points.
            var currentAddress = RpcPoiBaseInfo().apply {
                lat = LocationProvider.getInstance().latitude
                lng = LocationProvider.getInstance().longitude
                city_id = LocationProvider.getInstance().cityId
                city_name = LocationProvider.getInstance().cityName
            }
            this.currentAddress = currentAddress
            val rpcStartPoi = inputParam.startPoi ?: RpcPoi(currentAddress)
            searchTargetAddress = rpcStartPoi.base_info
            // city_id follows the start point and falls back to 0 when it has no base_info.
            city_id = rpcStartPoi.base_info?.city_id ?: 0
            startPoiAddressPair = PoiSelectPointPair(rpcStartPoi)
            // With both points absent, start and end are separate RpcPoi objects at the same
            // location.
            val rpcEndPoi = inputParam.endPoi ?: RpcPoi(currentAddress)
            endPoiAddressPair = PoiSelectPointPair(rpcEndPoi)
            showSelectCity = true
            showAllCity = false
            isDisplayTrafficReport = true
            isShowWayPointNewGuidebubble = false
            isDispalyDestinationMapEntranceV6 = true
            commonAddressControlType = CommonAddressControlType.SHOW_COMMON_ADDRESS_VIEW
            inputParam.cities?.let {
                cities = it.toCityList(getAppContext())
            }
            // setCities runs on every call and receives null when the input carries no cities.
            setCities(cities)

        }
        return param
    }

    @JvmStatic
    fun buildReverseGeoParam(inputParam: ReverseGeoInput): ReverseGeoParam {
        var param = ReverseGeoParam().apply {
            // Same lenient parsing as above: null skips the assignment, and unparsable text leaves
            // productid as it was.
            try {
                inputParam.productId?.let {
                    productid = it.toInt()
                }
            } catch (e: Throwable) {
                // an unparsable product id is ignored
            }
            accKey = inputParam.accKey
            callerId = inputParam.callerId
            getUserInfoCallback = PoiUserInfoCallbackImpl()
            requester_type = "2"
            mapType = MapVendor.DIDI.toString()
            lang = LanguageProvider.getInstance().language
            // Without a location fix, the addresses, accuracy, provider and coordinate_type are
            // all left unset.
            inputParam.location?.run {
                currentAddress = RpcPoiBaseInfo().apply {
                    lat = latitude
                    lng = longitude
                }
                userLocAccuracy = accuracy.toString()
                userLocProvider = provider
                // The target address gets the same coordinates as the current address, both taken
                // from the fix.
                targetAddress = RpcPoiBaseInfo().apply {
                    lat = latitude
                    lng = longitude
                }
                // coordinate type 4 is reported in WGS-84, everything else in GCJ-02
                coordinate_type = if (coordinateType == 4)
                    "wgs84"
                else "gcj02"
            }

        }
        return param
    }
}
