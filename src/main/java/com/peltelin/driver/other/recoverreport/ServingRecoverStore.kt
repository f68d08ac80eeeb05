/*
 * Persists the comma-joined order ids, trip id and a timestamp in seconds in the
 * "ServingRecoverStorage" storage, for the recovery reporting to write while serving and read back
 * at the next launch.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.StorageManager

object ServingRecoverStore {

    private val servingRecoverPrefs = StorageManager.getInstance().getStorage("ServingRecoverStorage")

    fun getLastkillTimestamp(): Long {
        // Returns 0 when no timestamp has been stored yet.
        return servingRecoverPrefs.getLong("lastkill_timestamp", 0L)
    }
    fun setLastkillTimestamp(timestamp: Long) {
        servingRecoverPrefs.putLong("lastkill_timestamp", timestamp)
    }

    fun getOids(): String {
        // Returns ids joined by commas, or the empty string when nothing is cached.
        return servingRecoverPrefs.getString("oids", "")
    }
    fun setOids(oids: String) {
        servingRecoverPrefs.putString("oids", oids)
    }


    fun getTravelId(): String {
        return servingRecoverPrefs.getString("travel_id", "")
    }
    fun setTravelId(travelId: String?) {
        servingRecoverPrefs.putString("travel_id", travelId)
    }
}
