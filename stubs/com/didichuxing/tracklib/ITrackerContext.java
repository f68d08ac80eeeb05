// Stand-in for the tracking SDK's context, handed in by its host.
package com.didichuxing.tracklib;

public interface ITrackerContext {
    AppSource getAppSource();
}
