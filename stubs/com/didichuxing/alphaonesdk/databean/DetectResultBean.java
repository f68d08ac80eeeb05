// Stand-in for the detection SDK's result, a type the detect callbacks name.
package com.didichuxing.alphaonesdk.databean;

public class DetectResultBean {
}
