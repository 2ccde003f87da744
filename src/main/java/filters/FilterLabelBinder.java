/*
 * Keeps one list's location label in step with the page last loaded. The constructor wires the tap
 * to onToggle and writes a first text at once; the list screen then calls updateGeo after each
 * load, which picks a sentence from the page's geo info, the shared LocationState and the sort
 * order.
 */
package filters;

import android.view.View;
import android.widget.TextView;

import app.location.LocationState;

import com.nornenia.app.data.models.GeoInfo;

import kotlin.jvm.functions.Function0;

/**
 * The location filter label above a jobs or workers list: tells whether the list is limited to
 * results near the user, and toggles that on a tap (onToggle flips the filter and reloads).
 */
public final class FilterLabelBinder {
    public final TextView label;
    /** "jobs" or "workers", used in the label text. */
    public final String kind;
    public final Function0 onToggle;

    public FilterLabelBinder(TextView label, String kind, Function0 onToggle) {
        this.label = label;
        this.kind = kind;
        this.onToggle = onToggle;
        label.setOnClickListener(v -> onToggle.invoke());
        // With no geo yet, the label already shows the unknown or showing-all text before the
        // first page arrives.
        updateGeo(null, false);
    }

    /**
     * geo comes with a loaded page (null when the server sent none); isNearest tells whether the
     * list is sorted nearest first.
     */
    public void updateGeo(GeoInfo geo, boolean isNearest) {
        String text;
        if (geo == null || !geo.getHasGeo()) {
            text = LocationState.latitude == null
                    ? "\ud83d\udccd Location unknown \u2013 showing all " + kind
                    : "\ud83d\udccd Showing all " + kind + " \u00b7 tap for nearby only";
        } else if (geo.getShowingFallback()) {
            text = "\ud83d\udccd No " + kind + " within " + geo.getRadiusKm() + " km \u2013 showing all";
        } else if (LocationState.nearMe) {
            // Example: kind "jobs", nearMe true and a radius of 10 give a label reading "Jobs
            // within 10 km" followed by the tap hint.
            text = "\ud83d\udccd " + capitalized() + " within " + geo.getRadiusKm() + " km \u00b7 tap to show all";
        } else {
            text = "\ud83d\udccd Showing all " + kind + (isNearest ? ", nearest first" : "") + " \u00b7 tap for nearby only";
        }
        label.setText(text);
        label.setVisibility(View.VISIBLE);
    }

    private String capitalized() {
        // An empty kind is returned as it is, since charAt(0) would throw on it.
        return kind.isEmpty() ? kind : Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
    }
}
