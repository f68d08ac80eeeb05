// Stand-in for the navigation SDK's start or end point, a type the marker overlay keeps.
package com.didi.nav.sdk.driver.startendcomp;

public class Position {
}
