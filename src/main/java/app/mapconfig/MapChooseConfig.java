/*
 * Holds three string tags that name map-choose types. It also declares an annotation with SOURCE
 * retention, which the compiler drops before the class file.
 */
package app.mapconfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapChooseConfig {

    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetained {}

}
