// Stand-in for the JVMTI agent's native library, a device-side engine that is not rebuilt: its
// calls succeed and change nothing; the stack trace is the thread's own.
package com.didi.tools.jvmti;

import java.util.List;

public class NativeLib {

    public int setJdwpAllow(boolean allow) {
        return 0;
    }

    public int setJavaDebuggable(boolean debuggable, int state) {
        return 0;
    }

    public void attachInit() {
    }

    public void attachRelease() {
    }

    public void getLoadedClasses(List<String> list) {
    }

    public String getStackTrace(Thread thread, int maxCount) {
        StringBuilder trace = new StringBuilder();
        StackTraceElement[] elements = thread.getStackTrace();
        for (int i = 0; i < elements.length && i < maxCount; i++) {
            trace.append(elements[i]).append('\n');
        }
        return trace.toString();
    }
}
