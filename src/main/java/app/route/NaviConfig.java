/*
 * Plain mutable holder for a named setting with a type code, a limit, a level and a start and end
 * time. The fields are public, so the getters and setters are only a second way to reach the same
 * state, and they do no checks.
 */
package app.route;

public class NaviConfig {
    public String name = "";
    public String label;
    /**
     * Starts as TYPE_DEFAULT (1). TYPE_DRIVE (4) is the only other code declared here, but the
     * setter accepts any int.
     */
    public int type = TYPE_DEFAULT;
    public int limit = 260;
    public int level = 0;
    public long startTime = 0;
    public long endTime;

    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_DRIVE = 4;

    /**
     * Keeps the field defaults: empty name, null label, limit 260, level 0 and both times 0.
     */
    public NaviConfig() {
    }

    /**
     * Sets every field except label, which stays null. Name is stored as given, so passing null
     * replaces the empty-string default.
     */
    public NaviConfig(String name, int type, int limit, int level, long startTime, long endTime) {
        this.name = name;
        this.type = type;
        this.limit = limit;
        this.level = level;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
