package app.contact.config;

public final class ImConfig {

    public static final String CHANNEL_NAME = "kf";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String HH_TAG = "hh";

    public static final String IM_API_PACKAGE = "com.didi.sdk.foundation.im.api";
}
