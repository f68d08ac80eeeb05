// Stand-in for the map engine's point, a type the navigation listener holds.
package com.didi.map.core.point;

public class DoublePoint {
}
