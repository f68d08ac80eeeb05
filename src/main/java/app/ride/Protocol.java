/*
 * String keys grouped as nested interfaces: ActionKeys holds action names and OrderParamKeys holds
 * parameter keys for order data. The values are plain literals, so senders and receivers must use
 * these same constants to match. Most values are lower case with underscores, but
 * ACTION_GET_PAYMENT is upper case and IS_ORDER_PRE_FINISHED is camel case, so a value cannot be
 * derived from its constant's name.
 */
package app.ride;

public interface Protocol {
    interface Keys {
        interface ActionKeys {
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            String ACTION_ORDER_CHANGE_ROUTE = "action_order_change_route";
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
        }

        interface OrderParamKeys {
            String PARAM_OID = "params_oid";
            String PARAM_TRAVEL_ID = "params_travel_id";
            String PARAM_PAY_STATUS = "params_pay_status";
            String PARAM_DATA = "params_data";
            String ORDER_STATE_KEY = "o_state";
            String ORDER_BUSINESS_ID = "order_business_id";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String IM_PRODUCT_ID = "im_product_id";
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }
    }
}
