/*
 * Process-wide static holder for the location and filter flags. It has no instances, and all
 * screens read and write the same fields.
 */
package app.location;

/**
 * The app's last known device location and the location filter flags, shared by the dashboards'
 * job and worker searches and the location permission flow.
 */
public final class LocationState {
    /** Last known latitude, or null while no location is known. */
    public static Double latitude;
    /** Last known longitude, or null while no location is known. */
    public static Double longitude;
    /** Whether lists are filtered to results near the known location. */
    public static boolean nearMe;
    /** Whether the user refused the location permission. */
    public static boolean locationDenied;

    /**
     * The constructor is private so the class is used only through its static fields.
     */
    private LocationState() {
    }
}
