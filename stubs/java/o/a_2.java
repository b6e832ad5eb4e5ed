/* Stand-in for a library internal that the app's merged code names (an error callback, obfuscated): a takes the error. */
package o;

public interface a_2 {
    void a(Exception exception);
}
