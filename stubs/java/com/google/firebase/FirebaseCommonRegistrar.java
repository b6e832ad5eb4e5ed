// Stand-in for Firebase's FirebaseCommonRegistrar (firebase-common), which can't be had here: only
// b(), which makes a value safe for a user-agent entry, as the app's merged code calls it.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String b(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
