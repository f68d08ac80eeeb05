// Stand-in for the VDR SDK's location type.
package com.didi.vdr.entity;

public class DidiVDRLocation {
}
