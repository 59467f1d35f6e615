package messages;

import protocol.Message;

/** The driver's tariff selection as the session keeps it. */
public abstract class SelectedTariffs extends Message {
}
