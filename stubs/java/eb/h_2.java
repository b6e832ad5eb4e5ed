/* Stand-in for a library internal that the app's merged code names (a function, obfuscated): apply maps a value. */
package eb;

public interface h_2 {
    Object apply(Object value);
}
