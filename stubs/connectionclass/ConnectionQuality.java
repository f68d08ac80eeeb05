// Stand-in for the connection-class library's quality classes (not served under this package).
package connectionclass;

public enum ConnectionQuality {
    POOR, MODERATE, GOOD, EXCELLENT, UNKNOWN
}
