/*
 * Converts coordinates from the com.didi.map.outer.model LatLng type to the
 * com.didi.common.map.model LatLng type, singly or as a list, copying only latitude and longitude.
 */
package walk.navigation.line

import com.didi.common.map.model.LatLng

class LatLngConverter {
    companion object{
        /**
         * LatLng (com.didi.map.outer.model.LatLng) -> LatLng (com.didi.common.map.model.LatLng)
         */
        fun toDidiLatLng(latLng: com.didi.map.outer.model.LatLng): LatLng =
            LatLng(latLng.latitude, latLng.longitude)

        /**
         * LatLng (com.didi.map.outer.model.LatLng) -> LatLng (com.didi.common.map.model.LatLng)
         */
        fun toDidiLatLngs(latLngs: List<com.didi.map.outer.model.LatLng>): List<LatLng> {
            // A new list is built in the input's order, so an empty input yields an empty list.
            val mutableList = mutableListOf<LatLng>()
            latLngs.forEach {
                mutableList.add(toDidiLatLng(it))
            }
            return mutableList
        }
    }
}
