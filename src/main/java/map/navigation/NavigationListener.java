/*
 * Declares the callbacks a navigation session raises as it starts, pauses, resumes, reroutes,
 * arrives and ends, plus queries for speed, progress and a current location snapshot.
 */
package map.navigation;

import com.didi.map.core.point.DoublePoint;

public interface NavigationListener {

    void onStart();

    void onPause();

    void onResume();

    void onFinish();

    void onSpeedChanged(int speed);

    void onRouteUpdate();

    void onArrive();

    void onRecalculate();

    int getSpeed();

    LocationInfo getLocationInfo();

    int getProgress();

    void setMuted(boolean muted);

    void onDestroy();

    class LocationInfo {
        public DoublePoint point;
        public float bearing;
        public boolean onRoute;
        public boolean arrived;
    }
}
