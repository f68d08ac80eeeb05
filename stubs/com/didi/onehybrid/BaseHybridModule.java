// Stand-in for the hybrid engine's JS-bridge module base: it holds the page's container.
package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

public class BaseHybridModule {
    protected final HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer hybridContainer) {
        this.mHybridContainer = hybridContainer;
    }
}
