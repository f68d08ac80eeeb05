/*
 * Callback that an embedder implements to receive the location card's outside interactions: card
 * shown, item clicks, input changes, close, confirm, moving to the next input, record switching
 * and locate. Every method receives the PoiSelectParam of the card concerned.
 */
package app.solmelio;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

/**
 * 请实现这个接口，卡片的外部交互用这个
 */
public interface SolmeLioCallback {

    /**
     * 当添加位置卡片显示时
     */
    void onSelectStart(PoiSelectParam param);

    /**
     * 当添加点击位置卡片item
     */
    void onPoiItemClick(PoiSelectParam param, RpcPoi poi);

    /**
     * 当前poi选择变化
     *
     * @param fromUser  是否是用户手动输入的，false表示是代码setText的输入
     */
    void onInputChanged(PoiSelectParam param, String inputText, boolean fromUser);

    /**
     * 当点击添加位置卡片的关闭按钮
     */
    void onClose(PoiSelectParam param);

    /**
     * 当点击添加位置卡片的"完成"按钮
     *
     * @param poi poi选择结果
     */
    void onPoiConfirm(PoiSelectParam param, RpcPoi poi);

    /**
     * 当点击下一个输入框
     */
    void onPoiMore(PoiSelectParam param, RpcPoi poi);

    /**
     * Passes the SearchRecordSwitchView itself along with the entry flag, so the implementer can
     * act on that view directly.
     */
    void onRecordSwitch(PoiSelectParam param, boolean isEntrySwitch,
                        SearchRecordSwitchView view);

    /**
     * 当点击定位按钮
     */
    void onPoiLocate(PoiSelectParam param, RpcPoi currentPoi);
}
