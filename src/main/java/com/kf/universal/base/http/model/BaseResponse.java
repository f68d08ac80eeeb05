/*
 * Holds one pay-server reply. data stays a JsonElement, so it can be mapped later to whatever type
 * the request expects.
 */
package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/**
 * The pay server's answer: errno 0 with its data (kept as JSON, which its text is), else the
 * error.
 */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
