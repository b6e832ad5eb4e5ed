package com.zalrara.kikaguide.moduleBussiness.theme.model;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/** Name building for theme resources, and a JSON helper of the generated mappers. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** The drawable name of a letter icon, e.g. ("letter_img_", "a") gives "letter_img_a". */
    public static String buildIconName(String prefix, String label) {
        return prefix + label;
    }

    public static String buildResourceName(String prefix, String label) {
        return prefix + label;
    }

    /** Writes the field name and the start of an array; the caller writes the items and the end. */
    public static Iterator<?> startArrayField(JsonGenerator generator, String name, List<?> list) throws IOException {
        generator.writeFieldName(name);
        generator.writeStartArray();
        return list.iterator();
    }
}
