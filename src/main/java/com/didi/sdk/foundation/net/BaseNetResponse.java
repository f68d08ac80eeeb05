/*
 * NetRequestManager also builds one for local failures, with errno -1 or -2.
 */
package com.didi.sdk.foundation.net;

/**
 * What every server answer carries: errno 0 for success, else an error number and message.
 */
public class BaseNetResponse {
    public int errno;
    public String errmsg;
}
