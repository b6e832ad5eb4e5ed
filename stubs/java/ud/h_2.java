/* Stand-in for a library internal that the app's merged code names (a consumer, obfuscated): accept takes a value. */
package ud;

public interface h_2 {
    void accept(Object value);
}
