// Stand-in for the JVMTI agent's runtime debug states.
package com.didi.tools.jvmti.enum_;

public enum RuntimeDebugState {
    KNonJavaDebuggable, KJavaDebuggableAtInit
}
