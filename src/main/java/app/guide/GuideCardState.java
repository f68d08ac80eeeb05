/*
 * Mutable, public-field holder for one guide card's display state: its kinds, ordering, backing
 * card model, text, tags and flags for clickability, enabled state and visibility.
 */
package app.guide;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import java.util.List;

public class GuideCardState {

    public int type;

    public BIZ_TYPE bizType;

    public int order;

    public int priority;

    public GuideResponseResult.Card card;

    /** 文字title */
    public String title;

    /** card上标签*/
    public List<String> tags;

    /** 提示message */
    public String message;

    /** 标签图标是否显示*/
    public boolean showTips;

    public boolean clickable;

    public boolean enabled;

    /** 卡片是否可见 */
    public boolean visible;

}
