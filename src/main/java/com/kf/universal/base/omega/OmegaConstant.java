/*
 * Collects the string constants for analytics tracking. EventId holds the names passed as an
 * event's id, and EventKey holds the parameter names placed in an event's map. Both are nested
 * static classes of public final strings with no behaviour, so changing a value changes what is
 * reported.
 */
package com.kf.universal.base.omega;

public class OmegaConstant {

    /**
     * Most values start with kf_ and end in _ck for clicks or _sw for shows; the cashier group
     * uses a fin_pay_ prefix instead.
     */
    public static class EventId {
        public final static String PAY_PAGE_BILL_CLICK = "kf_pay_page_bill_ck";//点击财务界面账单按钮
        public final static String PAY_PAGE_BILL_REFUND_CLICK = "kf_pay_page_bill_refund_ck";//点击财务界面退款页的按钮

        //支付方式页
        public final static String PAY_WAY_CLICK= "kf_pay_payWay_ck";//点击选中支付方式的时候
        /**
         * Unlike its neighbours, this value has neither the _ck nor the _sw suffix.
         */
        public final static String PAY_DEFAULT_CHANNEL= "kf_pay_default_channel";//支付页打开时候默认掉支付的通道

        //支付成功页
        public final static String PAY_IT_CLICK= "kf_pay_payIt_ck";//点击支付按钮（支付成功页也会有事件）
        public final static String PAY_IT_SUCCESS_SHOW= "kf_pay_payIt_success_sw";//支付后的弹窗

        //支付信任弹窗
        public final static String BUBBLE_PAY_WAY_ITEM_CLICK= "kf_bubble_payWay_item_ck";//点击支付之前展示的支付也给的信任弹窗中的支付渠道
        public final static String BUBBLE_PAY_WAY_OK_CLICK= "kf_bubble_payWay_ok_ck";//支付信任弹窗支付按钮点击
        /**
         * Despite SWITCH in the name, the value ends in _sw like the other show events.
         */
        public final static String BUBBLE_PAY_WAY_SWITCH= "kf_bubble_payWay_sw";//支付信任弹窗展示

        //卡券相关事件
        public final static String ECONOMIC_CARD_BUTTON_CLICK= "kf_pay_economic_card_button_ck";//卡券点击事件
        public final static String ECONOMIC_CARD_SHOW= "kf_pay_economic_card_sw";//展示卡券事件

        //单品购弹窗
        public final static String PAY_GOODS_ICON_CLICK= "kf_pay_goods_icon_ck";//点击单品购的icon
        public  final static String PAY_GOODS_TAG_SHOW= "kf_pay_goods_tag_sw";//用户进入单品购页面展示的tips

        //支付风险弹窗
        public final static String PAY_FEE_WARNING_SHOW = "kf_pay_feewarning_sw";//用户进入时果存在费用异常情况（强弹）进行弹窗提醒
        public final static String PAY_FEE_WARNING_CLICK= "kf_pay_feewarning_ck";//用户进入时果存在费用异常情况（强弹）点击弹窗

        //最终价格弹窗
        public final static String END_PRICE_QUESTIONS_SHOW= "kf_end_price_questions_sw";
        /**
         * Together with the show event above, this forms a pair for the questions entry, separate
         * from the explain pair that follows.
         */
        public final static String END_PRICE_QUESTIONS_CLICK= "kf_end_price_questions_ck";
        public final static String END_PRICE_EXPLAIN_SHOW= "kf_end_price_explain_sw";//用户进入时果存在最终价格（强弹）进行弹窗提醒
        public final static String END_PRICE_EXPLAIN_CLICK= "kf_end_price_explain_ck";//用户进入时果存在最终价格（强弹）点击弹窗了解按钮

        //账单页埋点
        public final static String PAY_BILL_SHOW= "kf_pay_bill_sw";//用户点击账单页Pay it后展示账单页
        //收银台升级
        public  final static String CASHIER_SHOW= "fin_pay_xzyf_cashier_sw";
        /**
         * These three and CASHIER_SHOW share the fin_pay_xzyf_cashier_ prefix.
         */
        public  final static String CASHIER_POLICY_SELECTBOX_CLICK= "fin_pay_xzyf_cashier_policy_selectbox_ck";//支付页-优惠内容勾选框点击
        public  final static String CASHIER_CONTRACT_SHOW= "fin_pay_xzyf_cashier_contract_sw";//支付页-代扣协议：展示协议需授权
        public  final static String CASHIER_CONTRACT_CLICK= "fin_pay_xzyf_cashier_contract_ck";//支付页-代扣协议：点击同意协议并扣款

        /**
         * Its value differs from BUBBLE_PAY_WAY_SWITCH even though both describe the trust popup
         * showing, so they are separate event ids.
         */
        public  final static String BUBBLE_PRE_PAY_SHOW= "kf_bubble_prePay_sw";//支付信任弹窗展示
        public  final static String BUBBLE_PRE_PAY_AGREE_CLICK= "kf_bubble_prePay_agree_ck";//支付信任弹窗中的协议同意点击
        public  final static String BUBBLE_PRE_PAY_OK_CLICK= "kf_bubble_prePay_ok_ck";//支付信任弹窗中的支付点击
        public  final static String BUBBLE_PRE_PAY_ITEM_CLICK= "kf_bubble_prePay_item_ck";//支付信任弹窗中的支付滚动数字点击
        public  final static String BUBBLE_PRE_PAY_MONTH_PAY_SHOW= "kf_bubble_prePay_monthPay_sw";//月付sdk通道展示
    }

    /**
     * OmegaUtils fills BUSINESS_ID, ORDER_ID, ORDER_STATUS, CAR_LEVEL and SOURCE from the stored
     * order, overwriting any caller value.
     */
    public static class EventKey {
        //报备参数
        public final static String ORDER_ID = "order_id";//订单id
        public final static String STATUS = "status";//状态
        /**
         * OmegaUtils sets this to 1 for prepaid orders and to the order's own source otherwise.
         */
        public final static String SOURCE = "source";
        public final static String BUSINESS_ID = "business_id";
        public final static String PAY_TYPE = "pay_type";
        public final static String DEFAULT_CHECKBOX = "default_checkbox";
        /**
         * Its value has no underscore, unlike the other multi-word keys.
         */
        public static final String CAR_LEVEL = "carlevel"; //运营类型
        public static final String TYPE = "type"; //app类型
        public final static String ORDER_STATUS = "order_status";
        public final static String IS_FULL_SCREEN = "is_full_screen";//是否为全屏
        public final static String TITLE = "title";

        //卡券相关营销参数
        public final static String SKU_TYPE = "sku_type";
        public final static String SKU_ID= "sku_id";
        public final static String PAY_CHANNEL = "pay_channel";//支付方式
        public final static String BILL_STATUS = "bill_status";//0：使用新账单  1：使用老版本账单
        public final static String CASH_SHOW_STATUS = "cash_show_status";//收银台展示  0：使用老版本（全局支付）  1：使用新收银台

        //判断用户实名制认证状态参数
        public final static String REALNAME_STATUS= "realname_status";//状态
        public final static String REALNAME_NAME= "realname_name";
        public final static String FEE_TIP_TYPE= "fee_tip_type";//user_choose代表用户点击后弹窗，
        public final static String AUTHORIZATION_STATUS = "authorization_status";//协议授权状态   用户授权状态 0：未授权  1：已授权
        public final static String SCENE = "scene";//使用的场景 0：其他   1：支付自由选择场景扣款
        public final static String PAY_MODEL = "pay_model";//扣款模式 1：全额扣款  2：部分扣款
        public final static String CONTRACT_NAME = "contract_name";
        public final static String DETAIL_ID = "detail_id";//形似amount_id  不同的是sku的id
    }
}
