package app.screens;

import app.diff.KeyedValue;

/**
 * Declares no members of its own; everything comes from KeyedValue.
 */
public interface ListItem extends KeyedValue {
}
