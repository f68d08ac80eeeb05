/*
 * Reports user actions on a dropoff-selection map page and on a suggestion tips bar as analytics
 * events through Omega.trackEvent. Each function builds a new HashMap with a fixed event name and
 * sends it at once, so no state is kept between calls and calls may come in any order.
 * PoiSelectParam supplies the shared fields: the passenger uid, caller id, address type and
 * entrance page id. Nullable inputs are turned into empty strings because the map's values are
 * typed Any, which is not nullable.
 */
package app.poi.track

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam

class DropoffMapTrack {
    companion object {
        /**
         * These are plain vals rather than const, so Java callers reach them through companion
         * getters; nothing in this class reads them.
         */
        val DROPOFF_MAP_PAGE_TYPE_POINT = 2
        val DROPOFF_MAP_PAGE_TYPE_DRAG = 3

        fun trackPageEnter(param: PoiSelectParam<*, *>) {
            Omega.trackEvent("map_wyc_select_dropoff_map_page_en", hashMapOf<String, Any>().apply {
                // If either the user-info callback or its uid is null, the passenger id is sent as
                // an empty string.
                put("passenger_id", param.getUserInfoCallback?.uid ?: "")
            })
        }

        fun trackDropoffMove(
            param: PoiSelectParam<*, *>,
            pinCurrentDropoffId: String?,
            pinCurrentDropoffName: String?,
            currentCardOptNum: String?,
            moveReason: String?,
            absorbType: String?,
            searchId: String?
        ) {
            // Each of the six optional strings falls back to an empty string, so every key is
            // always present in this event.
            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_move_ck", hashMapOf<String, Any>().apply {
                put("passenger_id", param.getUserInfoCallback?.uid ?: "")
                put("caller_id", param.callerId ?: "")
                put("pin_current_dropoff_id", pinCurrentDropoffId ?: "")
                put("pin_current_dropoff_name", pinCurrentDropoffName ?: "")
                put("current_card_opt_num", currentCardOptNum ?: "")
                put("move_reason", moveReason ?: "")
                put("absorb_type", absorbType ?: "")
                put("searchid", searchId ?: "")
            })
        }

        fun trackDropoffConfirm(
            param: PoiSelectParam<*, *>,
            dropoffMapPageType: Int,
            poiId: String?,
            poiName: String?,
            dropoffId: String,
            dropoffName: String,
            searchId: String?
        ) {
            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_confirm_ck", hashMapOf<String, Any>().apply {
                put("passenger_id", param.getUserInfoCallback?.uid ?: "")
                put("dropoff_map_page_type", dropoffMapPageType)
                put("poi_id", poiId ?: "")
                put("poi_name", poiName ?: "")
                // dropoffId and dropoffName are non-null parameters, so they are sent as given,
                // while the poi and search fields fall back to empty strings.
                put("dropoff_id", dropoffId)
                put("dropoff_name", dropoffName)
                put("searchid", searchId ?: "")
            })
        }

        fun trackPoiClick(
            param: PoiSelectParam<*, *>,
            dropoffMapPageType: Int,
            clickType: Int,
            poiId: String?,
            poiName: String?,
            query: String?,
            searchId: String?
        ) {
            Omega.trackEvent("map_wyc_select_dropoff_map_page_poi_ck", hashMapOf<String, Any>().apply {
                put("passenger_id", param.getUserInfoCallback?.uid ?: "")
                put("dropoff_map_page_type", dropoffMapPageType)
                // Both page type and click type stay Ints in the map; they are not converted to
                // strings.
                put("click_type", clickType)
                put("poi_id", poiId ?: "")
                put("poi_name", poiName ?: "")
                put("query", query ?: "")
                put("searchid", searchId ?: "")
            })
        }

        fun trackPageDuration(param: PoiSelectParam<*, *>?, durationMillis: Long) {
            Omega.trackEvent("map_wyc_select_dropoff_map_page_ex", hashMapOf<String, Any>().apply {
                // Unlike the other functions, this one accepts a null param, and passenger_id is
                // then an empty string.
                put("passenger_id", param?.getUserInfoCallback?.uid ?: "")
                // The division by a Float gives seconds with a fraction: 2500 ms becomes 2.5.
                put("pub_page_duration", durationMillis / 1000f)
            })
        }

        fun trackSearchTipsSwitch(
            param: PoiSelectParam<*, *>,
            searchId: String?,
            isHaveSearchButton: Boolean
        ) {
            Omega.trackEvent("map_wyc_sug_tipsbar_sw", hashMapOf<String, Any>().apply {
                val addressType = param.addressType
                // Address types: 1 pickup, 2 destination, 5 waypoint
                when (addressType) {
                    1 -> put("page_id", "indvpickup")
                    2 -> put("page_id", "indvdestination")
                    5 -> put("page_id", "waypoint")
                }
                put("entrance_page_id", param.entrancePageId ?: "")

                // The tips-bar events use the key passager_id, while the dropoff events use
                // passenger_id.
                put("passager_id", param.getUserInfoCallback?.uid ?: "")
                // The Boolean is sent as 1 or 0.
                put("is_have_search_button", if (isHaveSearchButton) 1 else 0)

                put("searchid", searchId ?: "")
            })
        }

        /**
         * Builds the same page_id, entrance and search fields as the switch event, but without
         * is_have_search_button.
         */
        fun trackSearchTipsClick(param: PoiSelectParam<*, *>, searchId: String?) {
            Omega.trackEvent("map_wyc_sug_tipsbar_ck", hashMapOf<String, Any>().apply {
                val addressType = param.addressType
                // Address types: 1 pickup, 2 destination, 5 waypoint
                when (addressType) {
                    1 -> put("page_id", "indvpickup")
                    2 -> put("page_id", "indvdestination")
                    5 -> put("page_id", "waypoint")
                }
                put("entrance_page_id", param.entrancePageId ?: "")

                put("passager_id", param.getUserInfoCallback?.uid ?: "")

                put("searchid", searchId ?: "")
            })
        }
    }
}
