/*
 * Exposes methods that a hybrid web page can call through the JS bridge, and each of them ends the
 * hosting Activity with RESULT_OK and an Intent carrying the page's choice. Refreshing pay info
 * and selecting a deduction build their Intent at once. The two coupon calls first store the
 * coupon id and best-combination flag in fields, which finishWithResult then packs into the
 * result.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

import jsbridge.ExportMethod;
import jsbridge.JsCallback;

public class PayHybridModule extends BaseHybridModule {

    public final static String HYBRID_MODULE_NAME = "PayHybridModule";

    private final String TAG = PayHybridModule.class.getSimpleName();
    //优惠券信息，返回给主页面
    private String mTicketId;
    /**
     * Starts at 0 and is set only by selectedCoupon, so a cancel sends back whatever value the
     * last selection left here.
     */
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer hybridContainer) {
        super(hybridContainer);
    }


    @ExportMethod("refreshPayInfo")
    public void refreshPayInfo(JSONObject jsonObject, JsCallback jsCallback){
        LogUtil.fi(TAG,"refreshPayInfo");
        Intent intent=new Intent();
        intent.putExtra("param_refresh_payinfo",true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @ExportMethod("selectDeduction")
    public void selectDeduction(JSONObject jsonObject, JsCallback jsCallback){
        Intent intent=new Intent();
        intent.putExtra("param_change_dachejin",jsonObject.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();

    }

    /**
     * optString gives an empty string and optInt gives 0 when a key is missing, so a bare call
     * returns no coupon and flag 0.
     */
    @ExportMethod("selectedCoupon")
    public void selectedCoupon(JSONObject jsonObject, JsCallback function){
       mTicketId = jsonObject.optString("coupon_id");
       selectBestCombination = jsonObject.optInt("select_best_combination");
       finishWithResult();
    }

    /**
     * Clears only the coupon id; selectBestCombination keeps its previous value and is still put
     * in the result.
     */
    @ExportMethod("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject jsonObject, JsCallback function){
       mTicketId = "";
       finishWithResult();
    }

    /**
     * setResult must run before finish, otherwise the caller receives no data; the extras read the
     * two fields as they stand at this moment.
     */
    private void finishWithResult() {
        Intent intent=new Intent();
        intent.putExtra("para_coupons_select",mTicketId);
        intent.putExtra("para_select_best_combination",selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}
