/*
 * Holds string constants that name ride scenes. Each value equals its constant name in camel case,
 * except the travel detail entry, whose value is HHSfcTravelDetail with no Scene suffix.
 */
package driver.business;

/**
 *
 * 场景名称
 */
public final class SceneNames {

    //接客待出发Scene
    public static final String PLAY_ORDER_SCENE = "PlayOrderScene";
    //接客途中Scene
    public static final String PICK_UP_SCENE = "PickUpScene";
    //接客等待Scene
    public static final String WAIT_SCENE = "WaitScene";
    //送客途中Scene
    public static final String SEND_OFF_SCENE = "SendOffScene";
    /**
     * Variant of the send-off scene whose value follows the same naming pattern with an Ex infix.
     */
    public static final String SEND_OFF_EX_SCENE = "SendOffExScene";
    // 自导航界面
    public static final String SELF_NAV_SCENE = "SelfNavScene";

    /**
     * Car pool scenes come as a wait and trip pair, like the prospect pair further down.
     */
    public static final String CAR_POOL_WAIT_SCENE = "CarPoolWaitScene";
    public static final String CAR_POOL_TRIP_SCENE = "CarPoolTripScene";

    //行程详情页
    public static final String HH_SFC_TRAVEL_DETAIL_SCENE = "HHSfcTravelDetail";

    public static final String PROSPECT_WAIT_SCENE = "ProspectWaitScene";
    public static final String PROSPECT_TRIP_SCENE = "ProspectTripScene";
}
