/*
 * Adds no behaviour of its own; subclasses pass their app id to AbsThirdPartyLoginBase through
 * this constructor.
 */
package com.didi.thirdpartylogin.base.onekey;

import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;

/**
 * A carrier's one-key login channel.
 */
public abstract class AbsOneKeyLogin extends AbsThirdPartyLoginBase {

    public AbsOneKeyLogin(String appId) {
        super(appId);
    }
}
