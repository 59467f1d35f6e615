package app.model;

/**
 * The details of a request that failed, carried with its error code (app.ui.contract.StateBundle)
 * or with its attempt number and time (app.ui.contract.TimedRequest). The first commit reads
 * nothing from it beyond passing it on to the error texts.
 */
public final class RequestData {
}
