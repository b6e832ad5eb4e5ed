package com.quaberia.diy.theme.res.button.model;

import com.bluelinelabs.logansquare.JsonMapper;

import ga.e_2;
import ga.h_2;
import ga.k_2;

import java.io.IOException;

/**
 * This mapper covers all fourteen JSON fields, including icon, iconBackgroundColor and
 * downloadUrl, which toJSONObject and Parcel leave out.
 */
public final class ButtonInfo$$JsonObjectMapper extends JsonMapper<ButtonInfo> {
  @Override
  public ButtonInfo parse(h_2 reader) throws IOException {
    ButtonInfo instance = new ButtonInfo();
    if (reader.e() == null) {
        reader.t();
    }
    // Input that does not begin with START_OBJECT gives null and no instance.
    if (reader.e() != k_2.START_OBJECT) {
        reader.u();
        return null;
    }
    // Fields are read one by one until END_OBJECT. Keys that are not known are passed to
    // parseField, which ignores them.
    while (reader.t() != k_2.END_OBJECT) {
        String fieldName = reader.d();
        reader.t();
        parseField(instance, fieldName, reader);
        reader.u();
    }
    return instance;
  }

  @Override
  public void parseField(ButtonInfo instance, String fieldName, h_2 reader) throws IOException {
    // Only the listed names set a field. A duplicate key overwrites the earlier value.
    if ("download_url".equals(fieldName)) {
        instance.downloadUrl = reader.q();
    } else if ("function_key_normal".equals(fieldName)) {
        instance.functionKeyNormal = reader.q();
    } else if ("function_key_press".equals(fieldName)) {
        instance.functionKeyPress = reader.q();
    } else if ("gesture_line_color".equals(fieldName)) {
        instance.gestureLineColor = reader.q();
    } else if ("icon".equals(fieldName)) {
        instance.icon = reader.q();
    } else if ("icon_bg_color".equals(fieldName)) {
        instance.iconBackgroundColor = reader.q();
    } else if ("id".equals(fieldName)) {
        instance.id = reader.q();
    } else if ("key_normal".equals(fieldName)) {
        instance.keyNormal = reader.q();
    } else if ("key_press".equals(fieldName)) {
        instance.keyPress = reader.q();
    } else if ("more_key_press".equals(fieldName)) {
        instance.moreKeyPress = reader.q();
    } else if ("more_keyboard_background".equals(fieldName)) {
        instance.moreKeyboardBackground = reader.q();
    } else if ("preview".equals(fieldName)) {
        instance.preview = reader.q();
    } else if ("space_key_normal".equals(fieldName)) {
        instance.spaceKeyNormal = reader.q();
    } else if ("space_key_press".equals(fieldName)) {
        instance.spaceKeyPress = reader.q();
    }
  }

  @Override
  public void serialize(ButtonInfo object, e_2 writer, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, so the caller must open and close
    // the object itself.
    if (writeStartAndEnd) {
        writer.p();
    }
    // Null fields are left out, so reading the output back leaves them null.
    if (object.downloadUrl != null) {
        writer.r("download_url", object.downloadUrl);
    }
    if (object.functionKeyNormal != null) {
        writer.r("function_key_normal", object.functionKeyNormal);
    }
    if (object.functionKeyPress != null) {
        writer.r("function_key_press", object.functionKeyPress);
    }
    if (object.gestureLineColor != null) {
        writer.r("gesture_line_color", object.gestureLineColor);
    }
    if (object.icon != null) {
        writer.r("icon", object.icon);
    }
    if (object.iconBackgroundColor != null) {
        writer.r("icon_bg_color", object.iconBackgroundColor);
    }
    if (object.id != null) {
        writer.r("id", object.id);
    }
    if (object.keyNormal != null) {
        writer.r("key_normal", object.keyNormal);
    }
    if (object.keyPress != null) {
        writer.r("key_press", object.keyPress);
    }
    if (object.moreKeyPress != null) {
        writer.r("more_key_press", object.moreKeyPress);
    }
    if (object.moreKeyboardBackground != null) {
        writer.r("more_keyboard_background", object.moreKeyboardBackground);
    }
    if (object.preview != null) {
        writer.r("preview", object.preview);
    }
    if (object.spaceKeyNormal != null) {
        writer.r("space_key_normal", object.spaceKeyNormal);
    }
    if (object.spaceKeyPress != null) {
        writer.r("space_key_press", object.spaceKeyPress);
    }
    if (writeStartAndEnd) {
        writer.f();
    }
  }
}
