package app.jobs.ui;

/**
 * One row of RequestAdapter's flat list: a category HeaderItem or a RequestItem.
 */
public interface ListItem {
}
