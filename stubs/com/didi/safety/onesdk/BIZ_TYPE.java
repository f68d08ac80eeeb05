// Stand-in for the safety SDK's business type, a type the guide card names.
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
}
