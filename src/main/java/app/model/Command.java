package app.model;

import protocol.Message;

/** A session command without a payload; its protocol id is its type's. */
public final class Command extends Message {
    public final CommandType type;

    public Command(CommandType type) {
        this.type = type;
    }

    @Override
    public int getId() {
        return type.id;
    }
}
