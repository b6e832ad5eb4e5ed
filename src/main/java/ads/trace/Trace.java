/*
 * Named trace whose attribute map Span reads and writes; subclasses supply the Publisher notified
 * around those accesses.
 */
package ads.trace;

import java.util.HashMap;

public abstract class Trace {
    public String name;
    public HashMap attributes;

    public Trace(String name) {
        this.name = name;
        this.attributes = new HashMap();
    }

    abstract public Publisher getPublisher();
}
