// Stand-in for the map SDK's arrow marker, a type the navigation overlay names.
package com.didi.map.outer.model;

public class nrefdehdeftinuegwdy_2 {
}
