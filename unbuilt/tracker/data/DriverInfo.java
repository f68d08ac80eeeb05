/*
 * Holds one driver's session fields, copied from an ITrackerContext and optional ExtraData. It
 * persists the country code and coordinate in shared preferences. Each key is driverId plus a
 * constant passed through KeyUtils.encodeKey, and values pass through ValueCodec. loadFrom must
 * run before the preference methods, because every key depends on driverId. isSavedCountryEqual
 * and isSavedCoordinateEqual compare the current values with those stored by saveToPrefs.
 */
package tracker.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.ExtraData;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;

import q40.KeyUtils;
import q40.TrackerUtils;
import tb0.ValueCodec;

public class DriverInfo {
    public String token = null;
    public String driverId = null;
    public int dataSourceType;
    public String countryCode;
    public String coordinate;
    public String extraInfo;
    /**
     * Stays -1 until loadFrom copies a value from a non-null context.
     */
    public int bizType = -1;
    /**
     * While empty, getPrefixedDriverId returns the bare driverId.
     */
    public String idPrefix = "";

    public int getBizType() {
        return bizType;
    }

    public void loadFrom(ITrackerContext driverInfo) {
        loadFrom(driverInfo, null);
    }

    /**
     * A null ctx leaves every context field unchanged. Country and coordinate are overwritten only
     * when the context supplies them, so earlier values can remain. idPrefix is set here but never
     * cleared.
     */
    public void loadFrom(ITrackerContext ctx, ExtraData optInfo) {
        if (ctx != null) {
            token = ctx.getToken();
            driverId = ctx.getDriverId();
            bizType = ctx.getBizType();
            dataSourceType = ctx.getDataSourceType();

            Country country = ctx.getCountry();
            if (country != null) {
                countryCode = country.getCode();
            }
            GPSCoordinate gps = ctx.getGPSCoordinate();
            if (gps != null) {
                coordinate = gps.getValue();
            }

            // Both conditions must hold. For example, driverId "42" with bizType 259 from the
            // hitchhiking app becomes "C42" in getPrefixedDriverId.
            if (ctx.getAppSource() == AppSource.DIDI_HITCHHIKING && bizType == TrackerConstants.BizTypeCodes.HITCHHIKING_BIZ_TYPE) {
                idPrefix = "C";
            }
        }

        if(optInfo!= null) {
            extraInfo = optInfo.getData();
        }
    }

    /**
     * If driverId is still null, string concatenation builds the key from the text "null", so
     * every driver without an id shares one entry.
     */
    public final String loadSavedCountry(Context context) {
        return ValueCodec.decode(TrackerUtils
                .getSharedPreferences(context)
                .getString(KeyUtils.encodeKey(driverId + TrackerConstants.DRIVER_COUNTRY_KEY), null));
    }

    public String getCoordinate() {
        return coordinate;
    }

    public boolean isSavedCountryEqual(Context context) {
        // TextUtils.equals treats two nulls as equal, so a missing current country matches a
        // missing saved one.
        return TextUtils.equals(countryCode, loadSavedCountry(context));
    }

    public String getCountryCode() {
        return countryCode;
    }

    public final String loadSavedCoordinate(Context context) {
        return ValueCodec.decode(TrackerUtils
                .getSharedPreferences(context)
                .getString(KeyUtils.encodeKey(driverId + TrackerConstants.DRIVER_COORDINATE_KEY), null));
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getPrefixedDriverId() {
        return TextUtils.isEmpty(idPrefix) ? driverId : (idPrefix + driverId);
    }

    public boolean isSavedCoordinateEqual(Context context) {
        return TextUtils.equals(coordinate, loadSavedCoordinate(context));
    }

    public String getToken() {
        return token;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    public void saveToPrefs(Context context) {
        SharedPreferences.Editor editor = TrackerUtils.getEditor(context);
        // Null or empty values are skipped rather than written, so a value saved earlier stays in
        // place instead of being cleared.
        if (!TextUtils.isEmpty(countryCode)) {
            editor.putString(KeyUtils.encodeKey(driverId + TrackerConstants.DRIVER_COUNTRY_KEY),
                    ValueCodec.encode(countryCode));
        }

        if (!TextUtils.isEmpty(coordinate)) {
            editor.putString(KeyUtils.encodeKey(driverId + TrackerConstants.DRIVER_COORDINATE_KEY),
                    ValueCodec.encode(coordinate));
        }
        // apply returns at once and writes to disk in the background, without reporting failure.
        editor.apply();
    }
}
