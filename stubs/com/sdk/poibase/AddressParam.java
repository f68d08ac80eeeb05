// Stand-in for the POI SDK's address-page request, passed through by the address containers.
package com.sdk.poibase;

public class AddressParam<A, B> {
}
