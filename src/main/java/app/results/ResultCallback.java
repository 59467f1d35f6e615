package app.results;

/**
 * What a click on an action row of the view state reports: the clicked row itself, so the
 * presenter can tell which action was chosen.
 */
public interface ResultCallback {
}
