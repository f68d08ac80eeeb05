/*
 * Reads the language from the default locale on every call, so it follows locale changes and
 * caches nothing.
 */
package locale;

import java.util.Locale;

/**
 * The language the app shows, as a tag such as "en-US".
 */
public class LocaleConfig {
    private static final LocaleConfig INSTANCE = new LocaleConfig();

    public static LocaleConfig getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
