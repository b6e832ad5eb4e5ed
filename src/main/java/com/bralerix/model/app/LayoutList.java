package com.bralerix.model.app;

import androidx.annotation.Keep;

import java.util.List;

/** The sections of a catalog page, in order (an entry may be null). */
@Keep
public class LayoutList {
    public List<LayoutItem> layoutList;
}
