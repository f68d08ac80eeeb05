/*
 * Declares the data and views behind the IM contact button: the control info decides how the
 * button shows, and the badge view takes that info, its text and its visibility.
 */
package com.didi.sdk.business.api;

/**
 * The IM contact button's contract.
 */
public interface IMServiceProvider {

    /**
     * showType: 0 hidden, 1 clickable, 2 intercepted (shows interceptMsg), 3 default.
     */
    class ContactBtnControlInfo {
        /**
         * Public and mutable, so the mode can change after construction; interceptMsg stays null
         * unless set.
         */
        public int showType;
        public String interceptMsg;

        public ContactBtnControlInfo(int showType) {
            this.showType = showType;
        }
    }

    /** An order as the IM pages see it. */
    interface ImOrderInfo {
        int getServiceType();
    }

    interface UnreadBadgeView {
        void setControlInfo(ContactBtnControlInfo info);

        void setText(CharSequence text);

        void setVisibility(int visibility);
    }
}
