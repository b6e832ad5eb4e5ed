// Stand-in for Meta's LoggingBehavior (facebook-core, short name k9.s_2): which SDK logs are written.
package k9;

public enum s_2 {
    APP_EVENTS
}
