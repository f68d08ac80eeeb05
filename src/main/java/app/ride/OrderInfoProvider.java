/*
 * Read-only view of one ride order that merges the order contracts of the IM and order-data
 * services, so one object can serve both. It exposes the order's start, end and way points, the
 * driver name, the passenger count, the payment state and a set of boolean flags. getServiceType
 * and getPayType redeclare inherited methods. MODE_DEFAULT and MODE_ENABLED share the value 1, and
 * MODE_DISABLED is 0.
 */
package app.ride;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderDataProvider;

import java.util.List;

public interface OrderInfoProvider extends IMServiceProvider.ImOrderInfo, OrderDataProvider.OrderInfo {
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_DISABLED = 0;
    public static final int MODE_ENABLED = 1;

    boolean isOrderActive();

    MapServiceProvider.Poi getStartPoi();

    boolean isCarpooling();

    boolean isPassengerOnBoard();

    boolean isPriceConfirmed();

    boolean isDriverArrived();

    @Override
    int getServiceType();

    int getCarType();

    boolean isPaid();

    boolean isRouteChanged();

    boolean isCancelable();

    boolean isSafetyAlertShown();

    boolean isFavorite();

    int getPassengerCount();

    MapServiceProvider.Poi getEndPoi();

    boolean isReviewPending();

    @Override
    int getPayType();

    boolean isQuickPay();

    boolean isFastTrack();

    String getOrderId();

    String getDriverName();

    boolean isNightService();

    boolean isMultiStop();

    boolean isVoiceEnabled();

    boolean isHighlighted();

    boolean isAirport();

    List<MapServiceProvider.Poi> getWayPointPois();

    boolean isSharedRide();

    boolean isExpressLane();

    String getLabel();
}
