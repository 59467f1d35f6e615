package enumhelper;

import enumlist.OptionList;

/** Makes the list of an enum's constants (its `entries`) from the array values() gives. */
public final class EnumListFactory {
    private EnumListFactory() {
    }

    public static <E extends Enum<E>> OptionList<E> create(E[] constants) {
        return new OptionList<>(constants);
    }
}
