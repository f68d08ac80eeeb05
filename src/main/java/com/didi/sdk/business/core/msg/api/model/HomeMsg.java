/*
 * Plain message record with public fields. mType is the card type that HomeActivity passes to the
 * home list, and Bottom holds the optional button.
 */
package com.didi.sdk.business.core.msg.api.model;

/**
 * A message card: on the home list (mType is its card type) or in the message center.
 */
public class HomeMsg {
    public int mType;
    public String mTitle;
    public String mText;
    public String mUrl;
    public Bottom mBottom;
    public String mStatisticsContent;
    public String mOrderId;
    public long mUid;
    public int msgTabType;

    /** The card's button. */
    public static class Bottom {
        public String mText;
        public String mUrl;
    }
}
