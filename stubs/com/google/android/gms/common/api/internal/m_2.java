// Stand-in for an obfuscated Google Play services class (com.google.android.gms.common.api.internal.m_2,
// a listener key; Play services is not served by Maven Central): the key a registered listener is
// unregistered with. Keys compare by identity.
package com.google.android.gms.common.api.internal;

public final class m_2 {
}
