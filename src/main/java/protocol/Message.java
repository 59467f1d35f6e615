package protocol;

/**
 * A message of the driver protocol. Each message class answers its protocol id, by which the
 * session routes it (129 login, 200 fare, 265 transactions, 405 profile, 408 tariffs ...).
 */
public abstract class Message {
    public abstract int getId();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + getId();
    }
}
