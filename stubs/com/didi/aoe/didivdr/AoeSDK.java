// Stand-in for the on-device model SDK's model versions.
package com.didi.aoe.didivdr;

public final class AoeSDK {
    public enum Version {
        NINTH_MODEL, TENTH_MODEL
    }
}
