/*
 * Carries one error as public fields with matching getters and setters: a main and a sub code,
 * their messages, a timestamp, an elapsed time, a detail text and extra info. The static constants
 * list code numbers and message texts. Nothing in this class links an ERR_MSG constant to an
 * ERR_CODE constant, so callers decide which text goes with which code when they fill in errMsg or
 * subErrMsg.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 用于封装错误码及错误信息
 *
 */
public class ErrInfo {

    /**
     * Platform names declared as constants; no field of this class uses them.
     */
    public final static String PLATFORM_SELF = "didi";
    public final static String PLATFORM_TENCENT = "tencent";

    public int errNo = 0;
    public String errMsg = null;
    public int subErrNo = 0;
    public String subErrMsg = null;
    /**
     * Has no initializer, so it stays 0 until setTimestamp is called.
     */
    public long timestamp;
    public long elapsedTime = 0L;
    public String detail = null;
    public String extraInfo;

    /**
     * Each code below is followed by the message texts declared next to it. The number in a
     * message name is a running count and does not equal the code; for example, ERR_MSG_2 sits
     * next to ERR_CODE_2, while ERR_MSG_8 sits next to ERR_CODE_102.
     */
    public static final int ERR_CODE_0 = 0;
    public static final String ERR_MSG_1 = "无法获取用于定位的wifi热点或基站信息。";
    public static final int ERR_CODE_1 = 1;
    public static final String ERR_MSG_2 = "成功。";
    public static final int ERR_CODE_2 = 2;
    public static final String ERR_MSG_3 = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";
    public static final int ERR_CODE_4 = 4;
    public static final String ERR_MSG_4 = "其他原因引起的定位失败。";
    public static final String ERR_MSG_5 = "后台已有定位权限。";

    public static final int ERR_CODE_101 = 101;
    public static final String ERR_MSG_6 = "网络请求常规错误。";
    public static final String ERR_MSG_7 = "其他原因引起的定位失败。";

    public static final int ERR_CODE_102 = 102;
    public static final String ERR_MSG_8 = "网络连接错误，请检查网络。";
    public static final String ERR_MSG_9 = "其他原因引起的定位失败。";

    public static final int ERR_CODE_103 = 103;
    public static final String ERR_MSG_10 = "后台无定位权限，请授予应用定位相关权限。";
    public static final String ERR_MSG_11 = "网络请求出现异常。";

    public static final int ERR_CODE_104 = 104;
    public static final String ERR_MSG_12 = "业务模块没有被授权。";

    public static final int ERR_CODE_105 = 105;
    public static final String ERR_MSG_13 = "应用没有被授权。";

    public static final int ERR_CODE_106 = 106;
    public static final String ERR_MSG_14 = "服务器没有返回位置信息。";
    public static final String ERR_MSG_15 = "无定位权限，请开启定位开关和GPS。";

    public static final int ERR_CODE_107 = 107;
    public static final String ERR_MSG_16 = "定位开关已开启。";

    public static final int ERR_CODE_108 = 108;
    public static final String ERR_MSG_17 = "网络请求返回结果异常。";
    public static final String ERR_MSG_18 = "无定位权限，请授予应用定位相关权限。";

    public static final int ERR_CODE_201 = 201;
    public static final String ERR_MSG_19 = "用户已授予应用定位相关权限。";

    public static final int ERR_CODE_202 = 202;
    public static final String ERR_MSG_20 = "网络请求出现异常。";
    public static final String ERR_MSG_21 = "网络请求队列已满。";

    public static final int ERR_CODE_303 = 303;

    public static final int ERR_CODE_301 = 301;
    public static final int ERR_CODE_302 = 302;
    public static final int ERR_CODE_304 = 304;
    public static final int ERR_CODE_305 = 305;
    public static final int ERR_CODE_306 = 306;
    public static final int ERR_CODE_1000 = 1000;

    /**
     * Sets only the main code; the messages, detail and extra info stay null.
     */
    public ErrInfo(int errNo) {
        this.errNo = errNo;
    }

    public ErrInfo() {
    }

    @Override
    public String toString() {
        // Only errNo and errMsg are printed, and a null message prints as "null". For example, new
        // ErrInfo(101) gives {errNo=101, errMsg=null}.
        return "{" +
                "errNo=" + errNo +
                ", errMsg=" + errMsg +
                '}';
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public int getSubErrNo() {
        return subErrNo;
    }

    public int getErrNo() {
        return errNo;
    }

    public void setSubErrNo(int subErrNo) {
        this.subErrNo = subErrNo;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDetail() {
        return detail;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getSubErrMsg() {
        return subErrMsg;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setSubErrMsg(String subErrMsg) {
        this.subErrMsg = subErrMsg;
    }
}
