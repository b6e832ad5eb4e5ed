// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which can't be had
// here: it only holds the application context, for the other Firebase stand-ins (analytics,
// messaging, remote config). Unless the app initializes it, it takes the running application, as
// Firebase's start-up provider would hand it.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    instance = new FirebaseApp(app);
                }
            } catch (ReflectiveOperationException e) {
                // no running application
            }
        }
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
