// Stand-in for the remote config SDK: values from settings, the system property
// "fc.NAMESPACE.KEY", else the default given.
package fc;

public final class ConfigManager {

    public static final ConfigManager instance = new ConfigManager();

    public String getString(String namespace, String key, String defaultValue) {
        return System.getProperty("fc." + namespace + "." + key, defaultValue);
    }
}
