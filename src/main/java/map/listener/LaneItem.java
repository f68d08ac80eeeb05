package map.listener;

/**
 * One lane shown by the navigation overlay.
 */
public class LaneItem {
}
