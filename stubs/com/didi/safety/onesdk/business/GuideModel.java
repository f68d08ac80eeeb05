// Stand-in for the safety SDK's guide model, a type the guide view names.
package com.didi.safety.onesdk.business;

public class GuideModel {
}
