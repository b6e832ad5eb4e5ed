// Stand-in for the material-dialogs library's dialog action (positive, neutral, negative button),
// which the app names y5.b_2. The library is built on the old support library, so it can't be used here.
package y5;

public enum b_2 {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
