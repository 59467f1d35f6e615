package app.links;

/**
 * One of the roles the main screen's activity plays (NavigableScreen); the first commit calls
 * nothing through it.
 */
public interface UrlManager {
}
