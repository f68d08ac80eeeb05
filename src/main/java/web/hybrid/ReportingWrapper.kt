/*
 * Passes each overridden ReportingCallback call straight to the wrapped delegate; the delegate is
 * exposed as a public JVM field so Java callers can read it directly.
 */
package web.hybrid

public class ReportingWrapper(@JvmField public val delegate: ReportingCallback) : ReportingCallback {

    override fun setReport(param: Boolean) {
        delegate.setReport(param)
    }

    override fun setAllowReporting(param: Boolean) {
        delegate.setAllowReporting(param)
    }

    override fun getExtra(): Any? {
        return delegate.getExtra()
    }

    override fun setEnabled(param: Boolean) {
        delegate.setEnabled(param)
    }
}
