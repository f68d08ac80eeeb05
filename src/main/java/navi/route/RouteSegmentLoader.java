/*
 * Contract for loading a list of route sections from a path string.
 */
package navi.route;

import java.util.List;

public interface RouteSegmentLoader {
    List<RouteSection> loadSections(String path);
}
