// Stand-in for the hybrid engine's page container: the activity that hosts the web page.
package com.didi.onehybrid.container;

import android.app.Activity;

public interface HybridableContainer {
    Activity getActivity();
}
