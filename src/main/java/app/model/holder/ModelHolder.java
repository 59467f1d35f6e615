/*
 * Wraps one Model in a final public field that only the constructor sets.
 */
package app.model.holder;

import model.Model;

public final class ModelHolder {
    public final Model model;
    public ModelHolder(Model m) { model = m; }
}
