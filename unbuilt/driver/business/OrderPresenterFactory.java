/*
 * Builds the navigation presenter for a ride stage by testing the order's runtime type and pairing
 * a stage-specific model with a presenter. Every model receives the shared listener. The orderId
 * and orderStage fields are read at creation time, so setOrderId and setOrderStage must run before
 * createPresenter for their values to reach the new presenter. Each call also writes a source
 * value, and for some order types an order kind, into the NavStatus singleton. Unmatched order
 * types, and some station sfc types, yield null.
 */
package driver.business;

import android.content.Context;

import com.didi.nav.sdk.NavigationSdk;
import com.didichuxing.map.maprouter.sdk.base.BaseOrder;
import com.didichuxing.map.maprouter.sdk.base.CarPoolOrder;
import com.didichuxing.map.maprouter.sdk.base.CruiseOrder;
import com.didichuxing.map.maprouter.sdk.base.PickUpOrder;
import com.didichuxing.map.maprouter.sdk.base.PlayOrder;
import com.didichuxing.map.maprouter.sdk.base.SelfNavOrder;
import com.didichuxing.map.maprouter.sdk.base.SendOffOrder;
import com.didichuxing.map.maprouter.sdk.base.SfcTravelOrder;
import com.didichuxing.map.maprouter.sdk.base.StationBaseOrder;
import com.didichuxing.map.maprouter.sdk.base.StationOrder;
import com.didichuxing.map.maprouter.sdk.base.StationSfcOrder;
import com.didichuxing.map.maprouter.sdk.base.WaitOrder;

import bridge.BridgeImpl;
import navfactory.PresenterFactory;
import navpresenter.NavPresenter;
import navstate.NavStatus;

/**
 * 行程环节Presenter工厂类
 */

public class OrderPresenterFactory implements PresenterFactory {

    /**
     * Matches the tag literal passed to log in createPresenter, including its trailing space.
     */
    public static final String TAG = "DriverBusinessFactory ";

    public NavigationSdk.NavListener listener;

    /**
     * Defaults to empty, so a presenter built before setOrderId receives "" rather than null;
     * orderStage likewise defaults to 0.
     */
    public String orderId = "";

    public int orderStage;

    /**
     * The play order, pick-up and travel detail branches call methods on this listener directly,
     * so it must be non-null for them.
     */
    public OrderPresenterFactory(NavigationSdk.NavListener l) {
        this.listener = l;
    }

    @Override
    public NavPresenter createPresenter(Context context,
                                        BaseOrder order) {

        // Logs the factory's stored id and stage, not values taken from the order argument.
        BridgeImpl.log("DriverBusinessFactory ",
                "makePresenter orderId:" + orderId + ", orderStage:" + orderStage);

        // Set to "5" on every call before type dispatch, so even a call that ends in a null return
        // changes it.
        NavStatus.getInstance().setSource("5");

        // Branches are tested top to bottom and the first instanceof match wins; the pick-up
        // branch reuses the play order margin getters.
        if (order instanceof PlayOrder) {
            return new playorder.PlayOrderPresenter(new playorder.PlayOrderModel(listener),
                    orderId,
                    orderStage,
                    listener.getPlayOrderMapBottomMargin(),
                    listener.getPlayOrderMapLeftMargin(),
                    listener.getPlayOrderMapRightMargin());
        } else if (order instanceof PickUpOrder) {
            return new pickup.PickUpPresenter(new pickup.PickUpModel(listener),
                    orderId,
                    orderStage,
                    listener.getPlayOrderMapBottomMargin(),
                    listener.getPlayOrderMapLeftMargin(),
                    listener.getPlayOrderMapRightMargin());
        } else if (order instanceof SfcTravelOrder) {
            return new sfctravel.SfcTravelPresenter(new sfctravel.SfcTravelModel(listener),
                    orderId,
                    orderStage,
                    listener.getSfcTravelDetailBestView());
        } else if (order instanceof WaitOrder) {
            // Order kind 1 is recorded for wait and send-off orders and 2 for car pool; all other
            // branches leave the previous kind in place.
            NavStatus.getInstance().setOrderKind(1);
            return new waiting.WaitingPresenter(new waiting.WaitingModel(listener),
                    orderId,
                    orderStage);
        } else if (order instanceof SendOffOrder) {

            NavStatus.getInstance().setOrderKind(1);
            return new sendoff.SendOffPresenter(new sendoff.SendOffModel(listener),
                    orderId,
                    orderStage);
        } else if (order instanceof CarPoolOrder) {

            NavStatus.getInstance().setOrderKind(2);
            return new carpool.CarPoolPresenter(new carpool.CarPoolModel(listener),
                    orderId,
                    orderStage);
        } else if (order instanceof StationOrder) {
            // Station type 1 selects StationPresenter, type 0 builds the after-presenter with mode
            // 0, and any other value, such as 2 or -1, builds it with mode 1.
            StationBaseOrder
                    stationOrder = (StationOrder) order;
            if (stationOrder.getStationType() == 1) {
                return new station.StationPresenter(new station.StationModel(listener),
                        orderId,
                        orderStage);
            } else if (stationOrder.getStationType() == 0) {
                return new stationafter.StationAfterPresenter(new stationafter.StationAfterModel(listener, 0),
                        orderId,
                        orderStage);
            } else {
                return new stationafter.StationAfterPresenter(new stationafter.StationAfterModel(listener, 1),
                        orderId,
                        orderStage);
            }
        } else if (order instanceof SelfNavOrder) {
            // The self-navigation presenter takes only the order id, with no stage.
            return
                    new selfnav.SelfNavPresenter(new selfnav.SelfNavModel(listener),
                            orderId);
        } else if (order instanceof StationSfcOrder) {
            // Unlike the plain station branch, only types 0, 1 and 2 are handled here; type 3, for
            // example, falls through the chain to the null return.
            StationBaseOrder
                    stationSfcOrder = (StationSfcOrder) order;
            if (stationSfcOrder.getStationType() == 1) {
                return new stationsfc.StationSfcPresenter(new stationsfc.StationSfcModel(listener),
                        orderId,
                        orderStage);
            } else if (stationSfcOrder.getStationType() == 0) {
                return new stationsfcafter.StationSfcAfterPresenter(new stationsfcafter.StationSfcAfterModel(listener, 0),
                        orderId,
                        orderStage);
            } else if(stationSfcOrder.getStationType() == 2) {
                return new stationsfcafter.StationSfcAfterPresenter(new stationsfcafter.StationSfcAfterModel(listener, 1),
                        orderId,
                        orderStage);
            }
        } else if (order instanceof CruiseOrder) {
            return new com.didi.nav.sdk.driver.staticorder.cruise.CruisePresenter(new com.didi.nav.sdk.driver.staticorder.cruise.CruiseModel(listener),
                    orderId,
                    orderStage);
        }
        // Reached for a null order, for any order matching no branch, and for unhandled station
        // sfc types, so callers must handle a null presenter.
        return null;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStage(int orderStage) {
        this.orderStage = orderStage;
    }
}
