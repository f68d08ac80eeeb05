// Stand-in for the slider-captcha SDK's parameters.
package com.didichuxing.security.hmverify.slider;

public class HMSliderVerifyParam {
    public String sid;
    public String bizAppId;
    public String sceneId;
}
