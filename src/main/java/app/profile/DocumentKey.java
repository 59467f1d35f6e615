/*
 * Key combining a Money document with mutable street, city, zip and country strings, compared and
 * hashed by value.
 */
package app.profile;

import model.Money;

import java.util.Objects;

public final class DocumentKey {
    public String street;
    public String city;
    public String zip;
    public String country;
    public final Money document;

    public DocumentKey(Money document) {
        this.document = document;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || DocumentKey.class != obj.getClass()) return false;
        DocumentKey that = (DocumentKey) obj;
        // Equality and hash both use document, street, city and country, so zip does not
        // distinguish keys. Since these fields are public and mutable, changing one after the key
        // is placed in a hash-based collection changes its hash.
        return Objects.equals(document, that.document)
                && Objects.equals(street, that.street)
                && Objects.equals(city, that.city)
                && Objects.equals(country, that.country);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(document, street, city, country);
    }
}
