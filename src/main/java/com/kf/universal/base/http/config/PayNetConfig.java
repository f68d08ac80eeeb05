/*
 * Holds the base host URLs of the payment service and the path prefixes of its HTTP endpoints, as
 * public string constants.
 */
package com.kf.universal.base.http.config;

public class PayNetConfig {

    public static final String COMMON_HOST_URL = "https://common.payservice.example";
    public static final String PAY_HOST_URL = "https://pay.payservice.example";

    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
    public static final String PASSENGER_PAY_PATH = "/web_wallet/passenger/pay";
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";
}
