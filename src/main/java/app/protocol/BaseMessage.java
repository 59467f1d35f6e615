package app.protocol;

/** A message of the driver protocol, as registered in the ProtocolRegistry; each request and response extends it. */
public abstract class BaseMessage {
}
