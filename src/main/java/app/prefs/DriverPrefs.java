package app.prefs;

import android.content.Context;

public final class DriverPrefs extends BasePrefs {

    public static final int ROLE_NONE = 0;
    public static final int ROLE_DEFAULT = 2;

    public static final String KEY_ROLE = "driver_role";
    public static final String KEY_COMPANY = "company";
    public static final String KEY_SERIAL_ID = "driver_serialid";
    public static final String KEY_NAME = "driver_name";
    public static final String KEY_PHOTO_URL = "driver_photo_url";
    public static final String KEY_QRCODE_URL = "qrcode_url";
    public static final String KEY_LICENSE = "license";
    public static final String KEY_CAR_TYPE = "car_type";

    public static final String KEY_CITY_NAME = "driver_city_name";
    public static final String KEY_CURRENT_CITY_NAME = "driver_current_city_name";
    public static final String KEY_BUSINESS_ID = "driver_business_id";
    public static final String KEY_CITY_ID = "driver_city_id";
    public static final String KEY_BALANCE = "driver_balance";
    public static final String KEY_DOUBLE_IDENTITY = "driver_double_identity";
    public static final String KEY_NEAREST_ACCOUNT = "nearest_account";
    public static final String KEY_COOP_MODE = "coop_mode";
    public String carType = null;

    public static DriverPrefs instance;

    public static synchronized DriverPrefs getInstance(Context ctx) {
        if (instance == null) {
            synchronized (DriverPrefs.class) {
                if (instance == null) {
                    instance = new DriverPrefs(ctx);
                }
            }
        }
        return instance;
    }

    public DriverPrefs(Context ctx) {
        super(ctx);
    }

    @Override
    public String getPrefsName() {
        return "driverInfo";
    }

    public void reset() {
        clear();
        carType = null;
    }

    public int getRole() {
        return getInt(KEY_ROLE, ROLE_DEFAULT);
    }

    public String getCarType() {
        if (carType == null) {
            carType = getString(KEY_CAR_TYPE, "");
        }
        return carType;
    }
}
