package app.proto;

import app.format.FieldFilter;
import app.text.ToStringBuilder;

/**
 * A message that prints its fields, as the filter allows, through the appenders of
 * app.location.ImageReaderProxy.
 */
public interface Printable {
    /** The message type's id, which picks the filter a parent's rule keeps for it. */
    int getId();

    /** Writes the message, "{name=value, ...}", to the builder. */
    void printTo(ToStringBuilder out, FieldFilter filter);
}
