/*
 * Collects location fixes whose accuracy is within a configured limit, then checks their speeds
 * against configured bounds. getFilteredLocations converts each speed from m/s to km/h and sets
 * the flag that isSpeedValid returns, so call it before reading the flag.
 */
package app.traffic;

import androidx.annotation.NonNull;

import com.didichuxing.tracklib.ILocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpeedTracker {
    public List<ILocation> locations = new ArrayList<>(10);
    public boolean speedValid;
    @NonNull
    public List<ILocation> getFilteredLocations() {
        speedValid = true;
        if (!locations.isEmpty()) {
            Iterator<ILocation> iterator = locations.iterator();
            double sum = 0;
            while (iterator.hasNext()) {
                ILocation location = iterator.next();
                // m/s to km/h
                double kmSpeed = location.getSpeed() * 3.6;
                if (kmSpeed > ServiceManager.getConfig().getMaxSpeed()) {
                    speedValid = false;
                }
                sum += kmSpeed;
            }

            // For example, speeds of 10 and 20 m/s become 36 and 72 km/h, giving a mean of 54.
            // With a minimum of 60, a new empty list is returned.
            double avgSpeed = sum / locations.size();
            if (avgSpeed < ServiceManager.getConfig().getMinAverageSpeed()) {
                speedValid = false;
                return new ArrayList<>();
            }
        }
        else {
            speedValid = false;
        }

        // This returns the live stored list, so a later clear() also empties what the caller
        // holds.
        return locations;
    }
    public boolean isSpeedValid() {
        return speedValid;
    }

    public void addLocation(ILocation mileLocation) {
        if (mileLocation != null) {
            // A fix whose accuracy equals the maximum is still kept.
            if (mileLocation.getAccuracy() <= ServiceManager.getConfig().getMaxAccuracy()) {
                locations.add(mileLocation);
            }
        }
    }

    public void clear() {
        locations.clear();
    }
}
