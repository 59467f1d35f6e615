package app.urls;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cipher.CipherInfo;
import app.cipher.CipherKind;
import app.security.SecurityParsers;
import server.Pointer;

/**
 * The stored JSON form of a backend pointer, the form the endpoint restore (DispatchAdapter kind 18)
 * reads back: scheme, host, port (as text), sni, hostHeader, tlsStrategy, cipherInfo {suites: ids,
 * strategy}, transport, recordAncestorId, sourceInfo, certPublicKeyHashes (comma-separated) and
 * certHostname; absent values are left out.
 */
public final class UrlCodec {

    private UrlCodec() {
        this.onInput = null;
        this.submitText = null;
    }

    // R8 merged the builder of the input dialog (app.urls.InputDialog) into this class: the
    // members below are that builder's; the static encode above is the url codec's.

    /** The event of the entered text (the builder form); null on the codec. */
    public final java.util.function.Function onInput;
    public final String submitText;
    public String message;
    public String hint;
    /** At most this many characters; 0 for no limit. */
    public int maxLength;
    /** The regular expression the text must match; null for any text. */
    public String pattern;
    private java.util.function.Supplier action;
    private String actionText;

    /** A builder of an input dialog whose submit button, labelled submitText, sends onInput(text). */
    public UrlCodec(java.util.function.Function onInput, String submitText) {
        this.onInput = onInput;
        this.submitText = submitText;
    }

    /** The dialog's second button: its label and the supplier of the event it sends (null: closes). */
    public void setAction(java.util.function.Supplier action, String actionText) {
        this.action = action;
        this.actionText = actionText;
    }

    public InputDialog build() {
        return new InputDialog(onInput, submitText, message, hint, action, actionText, maxLength, pattern);
    }

    public static String encode(Pointer pointer) throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("scheme", pointer.scheme);
        json.put("host", pointer.host);
        json.put("port", String.valueOf(pointer.port));
        json.putOpt("sni", pointer.sniHostname);
        json.putOpt("hostHeader", pointer.hostHeader);
        json.put("tlsStrategy", pointer.tlsProtocol.name());
        CipherInfo cipherInfo = pointer.cipherInfo;
        if (cipherInfo != null) {
            JSONArray suites = new JSONArray();
            for (Object cipher : cipherInfo.ciphers) {
                suites.put(((CipherKind) cipher).value);
            }
            JSONObject cipherJson = new JSONObject();
            cipherJson.put("suites", suites);
            cipherJson.put("strategy", SecurityParsers.CIPHER_STRATEGIES[cipherInfo.strategy - 1]);
            json.put("cipherInfo", cipherJson);
        }
        json.putOpt("transport", pointer.transport);
        json.putOpt("recordAncestorId", pointer.recordAncestorId);
        json.putOpt("sourceInfo", pointer.sourceInfo);
        if (pointer.certificatePin != null) {
            List<String> hashes = pointer.certificatePin.publicKeyHashes;
            if (hashes != null && !hashes.isEmpty()) {
                json.put("certPublicKeyHashes", String.join(",", hashes));
            }
            json.putOpt("certHostname", pointer.certificatePin.hostname);
        }
        return json.toString();
    }
}
