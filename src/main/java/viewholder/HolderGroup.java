/*
 * Holds the binding holders registered under one view id, starting with the first one.
 */
package viewholder;

import java.util.ArrayList;

public final class HolderGroup {
    public ArrayList holders;

    public HolderGroup(BindingHolder vh) {
        this.holders = new ArrayList<>();
        this.holders.add(vh);
    }
}
