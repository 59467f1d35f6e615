package validation;

/** Checks a value the driver entered. */
public interface Validator {
}
