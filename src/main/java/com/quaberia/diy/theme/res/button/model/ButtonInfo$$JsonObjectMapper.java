/*
 * Maps ButtonInfo to and from JSON with the Jackson streaming parser and generator. parse walks
 * one JSON object and hands each field name and its value to parseField, which copies recognised
 * string values into the matching public field. serialize writes the same fourteen names back out
 * and leaves out any field that is null. The JSON names here are written as literals, so they must
 * stay equal to the constants in ButtonInfo.Key.
 */
package com.quaberia.diy.theme.res.button.model;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ButtonInfo$$JsonObjectMapper extends JsonMapper<ButtonInfo> {
  @Override
  public ButtonInfo parse(JsonParser reader) throws IOException {
    ButtonInfo instance = new ButtonInfo();
    // A parser that has not been advanced yet has no current token, so step once to reach the
    // first token. A parser already positioned inside a larger document keeps its place.
    if (reader.getCurrentToken() == null) {
        reader.nextToken();
    }
    // Any value that is not an object, such as an array or a JSON null, gives null. skipChildren
    // jumps over the array body so that an enclosing parser stays in step.
    if (reader.getCurrentToken() != JsonToken.START_OBJECT) {
        reader.skipChildren();
        return null;
    }
    // At the top of each pass the current token is a FIELD_NAME, and the loop ends at the closing
    // brace of this object.
    while (reader.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = reader.getCurrentName();
        // Move from the field name onto its value before parseField reads it.
        reader.nextToken();
        parseField(instance, fieldName, reader);
        // If the value was a nested object or array, this skips to its end so the next nextToken
        // lands on the following field name. Unknown fields and non-string values are handled this
        // way.
        reader.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ButtonInfo instance, String fieldName, JsonParser reader) throws IOException {
    // getValueAsString(null) returns the text of a string value and the text form of a number or
    // boolean. It gives null for a JSON null, object or array. Names that match no branch leave
    // the instance unchanged.
    if ("download_url".equals(fieldName)) {
        instance.downloadUrl = reader.getValueAsString(null);
    } else if ("function_key_normal".equals(fieldName)) {
        instance.functionKeyNormal = reader.getValueAsString(null);
    } else if ("function_key_press".equals(fieldName)) {
        instance.functionKeyPress = reader.getValueAsString(null);
    } else if ("gesture_line_color".equals(fieldName)) {
        instance.gestureLineColor = reader.getValueAsString(null);
    } else if ("icon".equals(fieldName)) {
        instance.icon = reader.getValueAsString(null);
    } else if ("icon_bg_color".equals(fieldName)) {
        instance.iconBackgroundColor = reader.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
        instance.id = reader.getValueAsString(null);
    } else if ("key_normal".equals(fieldName)) {
        instance.keyNormal = reader.getValueAsString(null);
    } else if ("key_press".equals(fieldName)) {
        instance.keyPress = reader.getValueAsString(null);
    } else if ("more_key_press".equals(fieldName)) {
        instance.moreKeyPress = reader.getValueAsString(null);
    } else if ("more_keyboard_background".equals(fieldName)) {
        instance.moreKeyboardBackground = reader.getValueAsString(null);
    } else if ("preview".equals(fieldName)) {
        instance.preview = reader.getValueAsString(null);
    } else if ("space_key_normal".equals(fieldName)) {
        instance.spaceKeyNormal = reader.getValueAsString(null);
    } else if ("space_key_press".equals(fieldName)) {
        instance.spaceKeyPress = reader.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ButtonInfo object, JsonGenerator writer, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, only the field entries are written, so a caller can add them
    // to an object it has already opened.
    if (writeStartAndEnd) {
        writer.writeStartObject();
    }
    // Each field is written only when it is non-null. A value read as null therefore disappears on
    // the next write instead of being written as a JSON null.
    if (object.downloadUrl != null) {
        writer.writeStringField("download_url", object.downloadUrl);
    }
    if (object.functionKeyNormal != null) {
        writer.writeStringField("function_key_normal", object.functionKeyNormal);
    }
    if (object.functionKeyPress != null) {
        writer.writeStringField("function_key_press", object.functionKeyPress);
    }
    if (object.gestureLineColor != null) {
        writer.writeStringField("gesture_line_color", object.gestureLineColor);
    }
    if (object.icon != null) {
        writer.writeStringField("icon", object.icon);
    }
    if (object.iconBackgroundColor != null) {
        writer.writeStringField("icon_bg_color", object.iconBackgroundColor);
    }
    if (object.id != null) {
        writer.writeStringField("id", object.id);
    }
    if (object.keyNormal != null) {
        writer.writeStringField("key_normal", object.keyNormal);
    }
    if (object.keyPress != null) {
        writer.writeStringField("key_press", object.keyPress);
    }
    if (object.moreKeyPress != null) {
        writer.writeStringField("more_key_press", object.moreKeyPress);
    }
    if (object.moreKeyboardBackground != null) {
        writer.writeStringField("more_keyboard_background", object.moreKeyboardBackground);
    }
    if (object.preview != null) {
        writer.writeStringField("preview", object.preview);
    }
    if (object.spaceKeyNormal != null) {
        writer.writeStringField("space_key_normal", object.spaceKeyNormal);
    }
    if (object.spaceKeyPress != null) {
        writer.writeStringField("space_key_press", object.spaceKeyPress);
    }
    if (writeStartAndEnd) {
        writer.writeEndObject();
    }
  }
}
