// Stand-in for Google Play services' Gservices lookups (com.google.android.gms.internal.measurement, shrunk
// to l2_2; Play services is not served by Maven Central): the content-provider queries; an instance of
// kind 2 makes the map a bulk load fills.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.HashMap;

public final class l2_2 {
    public final int kind;

    public l2_2(int kind) {
        this.kind = kind;
    }

    /** A new map for the given number of values. */
    public HashMap a(int size) {
        switch (kind) {
            case 2:
                return new HashMap(size, 1.0f);
            default:
                throw new IllegalStateException("Unknown Gservices helper kind " + kind);
        }
    }

    /** The value stored under the name; null when the provider is absent or has none. */
    public static String b(ContentResolver resolver, String name) throws I1 {
        Cursor cursor = resolver.query(G1_2.a, null, null, new String[]{name}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } catch (RuntimeException e) {
            throw new I1("Unable to read Gservices value for " + name + ": " + e);
        } finally {
            cursor.close();
        }
    }

    /** Every value under the prefixes, in a map made by the maker; null when the provider is absent. */
    public static HashMap c(ContentResolver resolver, String[] prefixes, l2_2 maker) throws I1 {
        Cursor cursor = resolver.query(G1_2.b, null, null, prefixes, null);
        if (cursor == null) {
            return null;
        }
        try {
            HashMap values = maker.a(cursor.getCount());
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
            return values;
        } catch (RuntimeException e) {
            throw new I1("Unable to read Gservices values: " + e);
        } finally {
            cursor.close();
        }
    }
}
