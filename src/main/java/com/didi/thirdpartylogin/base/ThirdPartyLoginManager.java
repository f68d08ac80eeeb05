/*
 * Keeps process-wide static state for third-party login: a list of registered login handlers, one
 * one-key login object, and optional track and log listeners. Callers add handlers to the list,
 * look them up by platform name and prune the disabled ones. Tracking reports go onto a single
 * background thread, which calls the track listener for each one.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThirdPartyLoginManager {

    public static List<AbsThirdPartyLoginBase> thirdPartyLogins;
    public static AbsOneKeyLogin oneKeyLogin;
    public static ThirdPartyLoginTrackListener trackListener;
    public static ThirdPartyLoginLogListener logListener;

    public static ThirdPartyLoginTrackListener getTrackListener() {
        return trackListener;
    }

    public static void setTrackListener(ThirdPartyLoginTrackListener trackListener) {
        ThirdPartyLoginManager.trackListener = trackListener;
    }

    /**
     * A null listener is ignored, so once a log listener is set this method cannot clear it.
     */
    public static void setLogListener(ThirdPartyLoginLogListener listener) {
        if (listener != null) {
            ThirdPartyLoginManager.logListener = listener;
        }
    }

    public static void setOneKeyLogin(AbsOneKeyLogin oneKeyLogin_) {
        oneKeyLogin = oneKeyLogin_;
    }

    /**
     * Returns the first handler whose platform name matches and that is enabled, so a disabled
     * entry is skipped in favour of a later enabled one with the same name. Returns null for an
     * empty name or before anything is added.
     */
    public static AbsThirdPartyLoginBase findThirdPartyLogin(String platformName) {
        if (TextUtils.isEmpty(platformName) || thirdPartyLogins == null) {
            return null;
        }
        for (int i = 0; i < thirdPartyLogins.size(); i++) {
            AbsThirdPartyLoginBase target = thirdPartyLogins.get(i);
            if (platformName.equals(target.getPlatformName()) && target.isEnabled()) {
                return target;
            }
        }
        return null;
    }

    /**
     * The list is created on the first non-null add, and there is no duplicate check, so the same
     * handler can be added twice.
     */
    public static void addThirdPartyLogin(AbsThirdPartyLoginBase code) {
        if (code == null) {
            log("addThirdPartyLogin is null ");
            return;
        }
        if (thirdPartyLogins == null) {
            thirdPartyLogins = new ArrayList<>();
        }
        log("addThirdPartyLogin :" + code.getPlatformName());
        thirdPartyLogins.add(code);
    }

    public static void removeThirdPartyLogin(AbsThirdPartyLoginBase code) {
        if (thirdPartyLogins == null) {
            return;
        }
        // List.remove(Object) drops only the first entry equal to the argument.
        thirdPartyLogins.remove(code);
    }


    public static AbsOneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }

    /**
     * Messages are dropped when no log listener is set or the text is null or empty.
     */
    public static void log(String content) {
        if (logListener != null && !TextUtils.isEmpty(content)) {
            logListener.onLog(content);
        }
    }

    /**
     * One worker thread, so reports run off the caller's thread in the order they were submitted.
     */
    private static final ExecutorService TRACK_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Queues nothing when no track listener is set, the object is null or the category is empty.
     * Action and params may be null. Each queued report makes a trackEvent call followed by a
     * trackResult call.
     */
    public static void reportTrack(final AbsThirdPartyLoginBase object, final String category, final String action, final Map<String, Object> params) {
        if (trackListener != null && object != null && !TextUtils.isEmpty(category)) {
            TRACK_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the task runs, not when it was queued.
                    getTrackListener().trackEvent(object, category, action, params);
                    getTrackListener().trackResult(object, category, params);
                }
            });
        }
    }

    //那些不能再使用的Action写在这里
    @Deprecated
    public static void placeholderAction(AbsThirdPartyLoginBase object, String error) {
    }

    @Deprecated
    public static void reportLogin(final String thirdCode, final AbsThirdPartyLoginBase object) {
        // Unlike reportTrack, this calls the listener at once on the caller's thread.
        if (trackListener != null && object != null && !TextUtils.isEmpty(thirdCode)) {
            trackListener.trackLogin(thirdCode, object);
        }
    }

    /**
     * Builds a new list holding only enabled handlers and swaps it in, so a list fetched earlier
     * from getThirdPartyLogins still holds the disabled ones. A null or empty list is left as it
     * is.
     */
    public static void removeDisabledLogins() {
        if (thirdPartyLogins == null || thirdPartyLogins.size() <= 0) {
            return;
        }
        List<AbsThirdPartyLoginBase> targets = new ArrayList<>();
        for (AbsThirdPartyLoginBase item : getThirdPartyLogins()) {
            if (item.isEnabled()) {
                targets.add(item);
            }
        }
        thirdPartyLogins = targets;
    }

    /**
     * Returns true at the first enabled handler, and false when the list is null or holds none.
     */
    public static boolean hasEnabledLogin() {
        if (thirdPartyLogins == null) {
            return false;
        }
        for (AbsThirdPartyLoginBase item : getThirdPartyLogins()) {
            if (item.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list, or null if nothing has been added yet.
     */
    public static List<AbsThirdPartyLoginBase> getThirdPartyLogins() {
        return thirdPartyLogins;
    }

}
