package com.bralerix.model.app;

import androidx.annotation.Keep;

import java.util.List;

/** A section of a catalog page: its title, key, layout type and items. */
@Keep
public class LayoutItem {
    public String title;
    public String key;
    public int type;
    public List<Item> items;
}
