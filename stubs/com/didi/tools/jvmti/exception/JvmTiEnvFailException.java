// Stand-in for the JVMTI agent's failure to make the runtime debuggable.
package com.didi.tools.jvmti.exception;

public class JvmTiEnvFailException extends RuntimeException {

    public JvmTiEnvFailException(String packageName, String versionName, String model, String osVersion) {
        super("JVMTI environment failed on " + packageName + " " + versionName + ", " + model + " Android " + osVersion);
    }
}
