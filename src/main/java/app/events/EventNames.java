/*
 * Holds the string keys used to name events, grouped into nested classes for suggestion,
 * navigation, traffic and settings events. Each key is a public static final String constant.
 * Nothing in this file reads or dispatches on these values.
 */
package app.events;

public class EventNames {
    /**
     * Two of these keys use the sug_ prefix and one uses rec_, so a single prefix does not select
     * the whole group.
     */
    public static class SuggestionEvents {

        public static final String funcStart = "sug_func_start";
        public static final String exaFuncStart = "sug_exa_func_start";
        public static final String recFuncStart = "rec_func_star";
    }

    public static class NaviEvents {
        /**
         * NaviEvents keys mostly begin with navi_, but several do not, such as
         * turn_on_voice_square, road_condition_broadcast, refresh_road, change_road and the
         * traffic_report_ keys. A prefix test on navi_ would therefore miss them.
         */
        public static final String edaFuncStart = "eda_func_start";
        //ETA
        public static final String etaFuncStart = "eta_func_start";

        /**
         * This field has the same name as SuggestionEvents.funcStart but a different value, so
         * refer to it through its class name to avoid mixing the two up.
         */
        public static final String funcStart = "navi_func_start";
        //实时播报开启

        public static final String trafficOn = "navi_traffic_on";
        //实时播报关闭
        public static final String trafficOff = "navi_traffic_off";
        //开启静音
        public static final String voiceOff = "navi_voice_off";
        //开启导航语音
        public static final String voiceOn = "navi_voice_on";
        //引导视图->全览
        public static final String viewFull = "navi_view_full";
        //引导视图->局部
        public static final String viewPart = "navi_view_part";
        /**
         * This key sits among the navigation view keys but has no navi_ prefix.
         */
        public static final String turnOnVoiceSquare = "turn_on_voice_square";
        //引导视图->视图切换
        public static final String viewSwitch = "navi_view_switch";
        //导航模式切换
        public static final String modeSwitch = "navi_mode_switch";
        //音量最大
        public static final String voiceMax = "navi_voice_max";
        //路况播报
        public static final String broadcastChange = "navi_broadcast_change";
        //用户查看路况简报
        public static final String roadConditionBroadcast = "road_condition_broadcast";
        //刷新路况
        public static final String refreshRoad = "refresh_road";

        //更换路线->路线列表展开/收起
        public static final String changeRoad = "change_road";
        /**
         * This key shares the traffic_report_ prefix with the two request keys below and with
         * TrafficEvents.trafficReportExit, which is kept in a separate class.
         */
        public static final String trafficReportSuccess = "traffic_report_success";
        //交通事件上报
        public static final String trafficReportRequestType = "traffic_report_request_type";
        //交通事件上报
        public static final String trafficReportRequestPosition = "traffic_report_request_position";
        /**
         * This key opens the navi_end_replace_ group. Its members differ only in the final word of
         * the value.
         */
        public static final String endReplaceNull = "navi_end_replace_null";
        //更换终点->单结果
        public static final String endReplaceSingle = "navi_end_replace_single";
        //更换终点->多结果
        public static final String endReplaceMultiple = "navi_end_replace_multiple";
        //更换终点->确定
        public static final String endReplaceConfirm = "navi_end_replace_confirm";
        //更换终点->取消
        public static final String endReplaceCancel = "navi_end_replace_cancel";
        /**
         * endReplaceIgnore is the last key of the navi_end_replace_ group.
         */
        public static final String endReplaceIgnore = "navi_end_replace_ignore";
        //主线道路纠偏
        public static final String positionCorrect = "navi_position_correct";
        //循环播报
        public static final String broadcastNext = "navi_broadcast_next";
        //切换线路
        public static final String routeSwitch = "navi_route_switch";
        //退出
        public static final String funcStop = "navi_func_stop";
        //POI 信息点开始事件
        public static final String poiFuncStart = "navi_poi_func_start";
    }

    public static class TrafficEvents {
        public static final String trafficReportExit = "traffic_report_exit";
    }

    /**
     * SettingEvents mixes display and volume changes, exception and shutdown keys, and popup
     * confirm and cancel keys.
     */
    public static class SettingEvents {
        public static final String exceptionNetUnavailable = "exception_net_unavailable";
        /**
         * The bare value exception is also the start of exception_net_unavailable, so matching by
         * prefix would catch both.
         */
        public static final String exception = "exception";
        public static final String shutdown = "shutdown";
        public static final String ignore = "ignore";
        public static final String mapScaleChange = "map_scale_change";
        public static final String mapThemeChange = "map_theme_change";
        public static final String volumeChange = "volume_change";
        public static final String brightChange = "bright_change";
        public static final String televiChange = "televi_change";
        public static final String showNaviLine = "show_navi_line";
        public static final String popOptConfirm = "pop_opt_confirm";
        public static final String popOptCancel = "pop_opt_cancel";
        public static final String chatBroadcast = "chat_broadcast";
    }
}
