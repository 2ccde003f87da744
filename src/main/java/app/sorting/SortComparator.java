/*
 * Compares Object so that one class can order two element types; kind picks which cast compare
 * applies, and an element of the other type fails its cast with ClassCastException.
 */
package app.sorting;

import com.nornenia.app.data.models.WorkerRequest;

import java.util.Comparator;
import java.util.Map;

/**
 * Orderings used by RequestAdapter.submitList. Kind 5 sorts worker requests newest first by
 * requested date (missing dates last); kind 4 sorts category groups by name with "Other" last.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 5) {
            String da = ((WorkerRequest) a).getRequestedDate();
            String db = ((WorkerRequest) b).getRequestedDate();
            // A missing date compares greater, so undated requests go after every dated one, and
            // two undated requests compare equal.
            if (da == null) {
                return db == null ? 0 : 1;
            }
            // The last return compares db against da, the reverse of the usual order, so the later
            // date string sorts first.
            if (db == null) {
                return -1;
            }
            // Server dates are ISO-like strings, so text order is date order.
            return db.compareTo(da);
        }
        // Every kind other than 5 takes this path, and the keys are cast to String. "Other" is
        // matched exactly and with case, and it goes after every other key; the remaining keys
        // compare without case, so "cleaning" comes before "Driving".
        String ka = (String) ((Map.Entry) a).getKey();
        String kb = (String) ((Map.Entry) b).getKey();
        boolean otherA = "Other".equals(ka);
        boolean otherB = "Other".equals(kb);
        if (otherA != otherB) {
            return otherA ? 1 : -1;
        }
        return ka.compareToIgnoreCase(kb);
    }
}
