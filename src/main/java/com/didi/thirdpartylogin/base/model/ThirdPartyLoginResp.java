package com.didi.thirdpartylogin.base.model;

/**
 * A login channel's answer as a whole.
 */
public class ThirdPartyLoginResp {
}
