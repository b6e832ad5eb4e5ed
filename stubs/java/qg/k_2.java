// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (see qg.f_2), under its short
// name: a the minimum fetch interval in seconds, set through the builder a_2.
package qg;

public final class k_2 {
    public final long a;

    public k_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public long a = 43200L;
    }
}
