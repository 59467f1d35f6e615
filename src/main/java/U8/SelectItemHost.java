package U8;

/**
 * The screen that lists items to pick one from (SelectItemActivity); its presenter shows the items
 * and an add button.
 */
public interface SelectItemHost extends selectitem.SelectHost {
}
