// Stand-in for the logging SDK's logger interface under its other package name.
package xq;

public interface LogService extends logging.LogService {
}
