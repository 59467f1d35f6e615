/*
 * Describes a message sent for a code. It holds the contact channel as a number, the code length,
 * the target phone and the message text.
 */
package app.ui.contract;

import app.security.root.PhoneNumber;

import com.google.android.gms.internal.measurement.M_2;

public final class MessageInfo {

    public final int channel;
    public final int codeLength;
    public final PhoneNumber phone;
    public final String text;

    public MessageInfo(int i, int i2, PhoneNumber phoneNumber, String str) {
        this.channel = i;
        this.codeLength = i2;
        this.phone = phoneNumber;
        this.text = str;
    }

    /**
     * The text field is left out of the output. A channel other than 1, 2 or 3 prints the word
     * null, and a null phone also prints as null through String.valueOf.
     */
    @Override
    public final String toString() {
        // 1 = SMS, 2 = CALL, 3 = EMAIL
        String channelName = this.channel != 1 ? this.channel != 2 ? this.channel != 3 ? "null" : "EMAIL" : "CALL" : "SMS";
        String phoneNumber = String.valueOf(this.phone);
        return M_2.p("MessageInfo{contactChannel=", channelName, ", codeLength=")
                .append(this.codeLength).append(", phone='").append(phoneNumber).append("'}").toString();
    }
}
