/*
 * Maps the application's package name to a process-type code string: "2" and "3" for two listed
 * packages, and "1" for any other.
 */
package app.config;

import android.content.Context;

import environment.AppEnvironment;

public class ProcessType {
    public static String getProcessType(Context context) {
        String packageName = AppEnvironment.getAppPackageName(context.getApplicationContext());
        String processType = "";
        // A switch on a String throws NullPointerException if the package name is null.
        switch (packageName) {
            case "com.sdu.didi.gsui":
                processType = "2";
                break;
            case "com.didi.es.psngr":
                processType = "3";
                break;
            default:
                processType = "1";
                break;
        }
        return processType;
    }
}
