package gc;

/** A state constant kept in the cache under a text: a() is that text. */
public interface f_2 {
    String a();
}
