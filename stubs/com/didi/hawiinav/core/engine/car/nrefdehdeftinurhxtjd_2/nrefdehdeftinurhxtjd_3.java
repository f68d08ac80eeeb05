// Stand-in for the navigation engine's event, a type the engine listener receives.
package com.didi.hawiinav.core.engine.car.nrefdehdeftinurhxtjd_2;

public class nrefdehdeftinurhxtjd_3 {
}
