/*
 * One category heading row in RequestAdapter's list, holding only the category text.
 */
package app.jobs.ui;

/** Category header row of RequestAdapter. */
public final class HeaderItem implements ListItem {
    public final String category;

    public HeaderItem(String category) {
        this.category = category;
    }
}
