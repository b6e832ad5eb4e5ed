// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (see qg.f_2), under its
// short name.
package qg;

public class h_2 extends Exception {
    public h_2(String message) {
        super(message);
    }
}
