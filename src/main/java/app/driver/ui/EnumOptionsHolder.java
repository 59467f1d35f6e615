/*
 * Holds one OptionList, built once when the class is initialised from every Option constant.
 */
package app.driver.ui;

import enumhelper.EnumListFactory;
import enumlist.OptionList;
import model.Option;

public abstract class EnumOptionsHolder {
    public static final OptionList options = EnumListFactory.create(Option.values());
}
