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
