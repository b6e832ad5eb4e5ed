package com.android.billingclient.api;

import android.util.SparseArray;
import android.view.View;

/**
 * The app's holder class (R8 merged two of its classes here): a view holder whose root is n
 * (LayoutMenuHolder, EditToolbarHolder) and a bag of slot values (the permission popup's data).
 */
public class r0_2 {
    public final Object n;
    private final SparseArray<Object> slots = new SparseArray<>();

    public r0_2() {
        this.n = null;
    }

    public r0_2(View root) {
        this.n = root;
    }

    /** The value in a slot, or null. */
    public final Object a(int slot) {
        return slots.get(slot);
    }

    /** Puts a value in a slot. */
    public final void b(int slot, Object value) {
        slots.put(slot, value);
    }
}
