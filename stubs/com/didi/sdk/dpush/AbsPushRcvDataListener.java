// Stand-in for the push SDK's data listener: gets each piece of data the link delivers.
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {
    public abstract void onPushData(int pushType, byte[] data);
}
