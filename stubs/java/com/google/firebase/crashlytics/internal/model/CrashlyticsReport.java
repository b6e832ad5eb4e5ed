// Stand-in for Firebase Crashlytics' CrashlyticsReport (firebase-crashlytics), which can't be had
// here: only the type that the app's merged report serializer casts to.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
