package search;

/** Finds drivers (the recipients of a transfer); repository.RecipientRepository is the one in use. */
public interface DriverSearch {
}
