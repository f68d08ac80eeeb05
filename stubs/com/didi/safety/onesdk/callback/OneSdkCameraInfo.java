// Stand-in for the safety SDK's camera info, a type the detect callback names.
package com.didi.safety.onesdk.callback;

public class OneSdkCameraInfo {
}
