package sources;

import domain.ContactQuery;

import io.reactivex.rxjava3.core.Single;

/** The backend's contacts call: the page of contacts the query asks for. */
public interface ContactsApi {
    Single<java.util.List<Object>> requestContacts(ContactQuery query);
}
