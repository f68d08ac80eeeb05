// Stand-in for the slider-captcha SDK's result.
package com.didichuxing.security.hmverify.slider;

public class HMSliderVerifyData {
}
