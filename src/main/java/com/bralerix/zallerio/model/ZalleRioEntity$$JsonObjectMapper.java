/*
 * Converts ZalleRioEntity to and from JSON token by token. parse checks that the input opens an
 * object and passes each field to parseField, which ignores every name except "list". serialize
 * writes the list through ThemeUtils.startArrayField and then writes each non-null element with
 * the shared element mapper.
 */
package com.bralerix.zallerio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.zalrara.kikaguide.moduleBussiness.theme.model.ThemeUtils;

import json.JsonGenerator;
import json.JsonParser;
import json.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps ZalleRioEntity to and from JSON; its only field is "list", an array of ZalleRioResouce
 * objects.
 */
public final class ZalleRioEntity$$JsonObjectMapper extends JsonMapper<ZalleRioEntity> {
    /**
     * Looked up once when the class loads and reused for every element in both directions.
     */
    private static final JsonMapper<ZalleRioResouce> COM_QISI_ZALLERIO_MODEL_COOLFONTRESOUCE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ZalleRioResouce.class);

    @Override public ZalleRioEntity parse(JsonParser jsonParser) throws IOException {
        ZalleRioEntity instance = new ZalleRioEntity();
        // A fresh parser has no current token yet, so it advances once. Any value other than an
        // object, such as null or an array, is skipped and the result is null.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For an ignored field whose value is an object or array, this skips the value so the
            // loop lands on the next name; after a parsed list the parser sits on END_ARRAY and
            // nothing is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override public void parseField(ZalleRioEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("list".equals(fieldName)) {
            // A non-array value such as null sets the list to null rather than leaving it
            // untouched.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ZalleRioResouce> collection1 = new ArrayList<ZalleRioResouce>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ZalleRioResouce item1 = COM_QISI_ZALLERIO_MODEL_COOLFONTRESOUCE__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                instance.setList(collection1);
            } else {
                instance.setList(null);
            }
        }
    }

    @Override public void serialize(ZalleRioEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened;
        // elements are always written with true.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
          List<ZalleRioResouce> lparamRecyclerList = object.getList();
        // A null list writes no "list" key, so parsing that output never calls setList.
        if (lparamRecyclerList != null) {
            Iterator<?> paramRecyclerIter = ThemeUtils.startArrayField(jsonGenerator, "list", lparamRecyclerList);
            while (paramRecyclerIter.hasNext()) {
                ZalleRioResouce lParamRecyclerModel = (ZalleRioResouce) paramRecyclerIter.next();
                // Null elements are skipped, so a list of x, null, y is written as two entries.
                if (lParamRecyclerModel != null) {
                    COM_QISI_ZALLERIO_MODEL_COOLFONTRESOUCE__JSONOBJECTMAPPER.serialize(lParamRecyclerModel, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
