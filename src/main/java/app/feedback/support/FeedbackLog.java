/*
 * Both logging methods have empty bodies, so calls to them do nothing.
 */
package app.feedback.support;

public class FeedbackLog {

    public static void logInfo(String msg) {
    }

    public static void logDebug(String msg) {
    }

}
