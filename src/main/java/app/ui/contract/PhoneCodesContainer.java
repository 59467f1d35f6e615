/*
 * Holds a list of phone codes together with the selected code.
 */
package app.ui.contract;

import java.util.List;

public final class PhoneCodesContainer {

    public final List phoneCodes;
    public final String selectedPhoneCode;

    public PhoneCodesContainer(String str, List list) {
        this.phoneCodes = list;
        this.selectedPhoneCode = str;
    }

    /**
     * Prints only the size of the list, not its entries. A null list makes this throw
     * NullPointerException.
     */
    @Override
    public final String toString() {
        return "PhoneCodesContainer{phoneCodesSize=" + this.phoneCodes.size() + ", selectedPhoneCode=" + this.selectedPhoneCode + "}";
    }
}
