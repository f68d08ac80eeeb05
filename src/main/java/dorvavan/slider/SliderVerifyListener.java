package dorvavan.slider;

import com.didichuxing.security.hmverify.slider.HMSliderVerifyData;

/**
 * 滑块验证结果回调接口
 */
public interface SliderVerifyListener {

    /**
     * 用于滑块验证结果回调
     * 数据参考 {@link HMSliderVerifyData}
     *
     * @param data 滑块验证结果数据
     */
    void onVerifyData(HMSliderVerifyData data);
}
