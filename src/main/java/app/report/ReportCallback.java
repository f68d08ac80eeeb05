/*
 * Callback with two no-argument hooks, one for confirming and one for dismissing.
 */
package app.report;

public interface ReportCallback {
    void onConfirm();

    void onDismiss();
}
