package api;

/**
 * A request body the app sends to the backend's REST API. Its public fields are the body: codec.JsonCodec
 * writes them as a JSON object (app.dispatch5.DispatchAdapter kind 23 turns one into UTF-8 bytes).
 */
public abstract class Request {
}
