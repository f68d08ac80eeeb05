package com.kf.universal.base.http.model;

/**
 * The pay server's answer: errno 0 with its data, else the error.
 */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public Object data;
}
