package app.screens;

import app.diff.UrlCodec;

/**
 * Declares no members of its own; everything comes from UrlCodec.
 */
public interface ListItem extends UrlCodec {
}
