/*
 * Network answer for one page of messages: the page's message list and the tabs, each tab a type
 * and a title.
 */
package com.didi.sdk.business.core.msg.api.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a message-center tab, with the tabs to show.
 */
public class PagerInfo extends BaseNetResponse {
    public Data data;

    public static class Data {
        public ArrayList<HomeMsg> mList;
        public List<TabData> mTabDatas;
    }

    public static class TabData {
        public int tabType;
        public String title;
    }
}
