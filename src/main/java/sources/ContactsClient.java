package sources;

import app.network.ApiClient;

import domain.ContactQuery;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The contacts API the contact-manager screen asks: the backend's contacts call, the page of the driver's contact numbers as the answer. */
public final class ContactsClient implements ContactsApi {
    @Override
    public Single<List<Object>> requestContacts(ContactQuery query) {
        return Single.fromCallable(() -> {
            JSONArray found = ApiClient.callAsDriver("driver/contacts", new JSONObject().put("offset", query.offset).put("limit", query.limit)).getJSONArray("contacts");
            List<Object> contacts = new ArrayList<>();
            for (int i = 0; i < found.length(); i++) {
                contacts.add(found.getString(i));
            }
            return contacts;
        });
    }
}
