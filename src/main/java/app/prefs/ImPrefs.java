package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogProvider;
import com.didi.sdk.tools.utils.TextUtil;
import com.didi.unifylogin.api.OneLoginFacade;

public final class ImPrefs extends BasePrefs {

    public static final String KEY_CANCEL_MAP = "cancel_map";
    public static final String KEY_BOTTOM_BAR_FIRST_POP_TIPS = "bottom_bar_first_pop_tips";
    public static final String KEY_HAVE_NEW_VERSION = "have_new_version";
    public static final String KEY_MIN_SYS = "min_sys";

    public static final String KEY_GUIDE_VERSION="guide_version";

    public static volatile String cachedToken;
    public static volatile long cachedUid;
    public static volatile String cachedDriverId;
    public static volatile String cachedPhone ;

    public static ImPrefs instance;

    public static synchronized ImPrefs getInstance(Context ctx) {
        if (instance == null) {
            synchronized (ImPrefs.class) {
                if (instance == null) {
                    instance = new ImPrefs(ctx);
                }
            }
        }
        return instance;
    }

    public ImPrefs(Context ctx) {
        super(ctx);
    }

    public String getToken() {
        return OneLoginFacade.getStore().getToken();
    }

    public String getDriverId() {
        String driverId = String.valueOf(cachedUid);
        synchronized(ImPrefs.class){
            if (cachedUid == 0) {
                driverId = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(driverId)) {
                    LogProvider.getInstance().log("IMLog getdddid() IMDddc=" + driverId);
                }
            }

        }
        return driverId;
    }

    @Override
    public String getPrefsName() {
        return "imconfig";
    }

    public long getUid() {
        try {
            if (cachedUid == 0) {
                cachedUid = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            LogProvider.getInstance().log("uid parse long has exception, current uid is: " + getDriverId()
                    + "NumberFormatException, rturn 0");
        }
        if (cachedUid == 0) {

                LogProvider.getInstance().log("IMLog   getdddrrrrt()  IMDLong=" + cachedUid);

        }
        return cachedUid;
    }


    public String getDriverPhone() {
        if (TextUtil.isEmpty(cachedPhone)) {
            synchronized (ImPrefs.class) {
                if (TextUtil.isEmpty(cachedPhone)) {
                    cachedPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedPhone;
    }

}
