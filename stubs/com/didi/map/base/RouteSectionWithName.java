// Stand-in for the map engine's named route section, a type the route data lists.
package com.didi.map.base;

public class RouteSectionWithName {
}
