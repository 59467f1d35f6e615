/*
 * Declares twelve shared ComponentProvider constants, code5 through code16, each built with the
 * number in its name. The class is abstract and has only static fields, so it cannot be
 * instantiated directly and serves only to hold these constants.
 */
package app.chatcache;

import app.factory.ComponentProvider;

public abstract class EventTypes {
    public static final ComponentProvider code5 = new ComponentProvider(5);
    public static final ComponentProvider code6 = new ComponentProvider(6);
    public static final ComponentProvider code7 = new ComponentProvider(7);
    public static final ComponentProvider code8 = new ComponentProvider(8);
    public static final ComponentProvider code9 = new ComponentProvider(9);
    public static final ComponentProvider code10 = new ComponentProvider(10);
    public static final ComponentProvider code11 = new ComponentProvider(11);
    public static final ComponentProvider code12 = new ComponentProvider(12);
    public static final ComponentProvider code13 = new ComponentProvider(13);
    public static final ComponentProvider code14 = new ComponentProvider(14);
    public static final ComponentProvider code15 = new ComponentProvider(15);
    public static final ComponentProvider code16 = new ComponentProvider(16);
}
