package model;

/** The URL settings formatted with the app's texts and number formatter. */
public final class UrlConfig {
}
