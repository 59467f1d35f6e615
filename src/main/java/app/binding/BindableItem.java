package app.binding;

/** An entry of a list that an ItemBinder shows in its row (app.ui.ValueItem, for one). */
public interface BindableItem {
}
