/* Stand-in for a media codec internal that the app's merged code names (one codec's info, obfuscated): its name (a). */
package x2;

public final class n_2 {
    public final String a;

    public n_2(String name) {
        this.a = name;
    }
}
