/*
 * Processor subtype that declares no members of its own.
 */
package app.processing;

public interface ManagedProcessor extends Processor {
}
