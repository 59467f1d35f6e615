package app.anim;

/**
 * The animation a navigation view builds for one position (NavigationController.createAnimator);
 * the first commit calls nothing on it.
 */
public interface Animator {
}
