package app.anim;

/**
 * What a StateCallback is updated with (StateCallback.onUpdate); the first commit calls nothing on
 * it.
 */
public interface Consumer2 {
}
