/*
 * BaseView that accepts a TransitionType and builds an Animator for a position.
 */
package app.ui2;

import app.anim.Animator;

public interface NavigationController extends BaseView {
   void setTransition(TransitionType type);

   Animator createAnimator(int position);
}
