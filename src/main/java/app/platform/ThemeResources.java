/*
 * Holds two constant int tables, of three and four entries, for shared static use.
 */
package app.platform;

public abstract class ThemeResources {
    public static final int[] alertIconIds = {2130903170, 2130903171, 2130904153};
    public static final int[] listIconIds = {2130903208, 2130903209, 2130903210, 2130903211};
}
