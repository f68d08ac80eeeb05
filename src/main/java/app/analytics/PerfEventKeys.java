/*
 * Shared string constants for performance event names and their attribute keys.
 */
package app.analytics;

public interface PerfEventKeys {
    String eventInit = "aoe_event_init";
    String eventRelease = "aoe_event_release";
    String keyModuleTag = "key_module_tag";
    String cpu = "cpu";
    String memory = "mem";
    String timeCost = "timec";
}
