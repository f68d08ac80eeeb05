// Stand-in for the safety SDK's guide answer: its card and colour types, named by the guide views.
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {

    public static class Card {
    }

    public static class ViewColor {
    }
}
