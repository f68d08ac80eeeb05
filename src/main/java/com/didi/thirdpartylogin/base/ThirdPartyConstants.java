/*
 * Holds three fixed string identifiers, each for a one-key login variant.
 */
package com.didi.thirdpartylogin.base;

public class ThirdPartyConstants {
    public static final String ALI_ONE_KEY = "oneKeyAli";
    public static final String CL_ONE_KEY = "oneKeyCL";
    public static final String MOB_ONE_KEY = "oneKeyMob";
}
