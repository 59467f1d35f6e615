package notices;

/** Two texts the server sent together (message 31), as emitted to observers. */
public final class MessagePair {
    public final Object first;
    public final Object second;

    public MessagePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "MessagePair(" + first + ", " + second + ")";
    }
}
