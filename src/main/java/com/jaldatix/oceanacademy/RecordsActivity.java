/*
 * Base of the screens that show an endpoint's raw records: a subclass passes only the endpoint
 * name, and each record loads as a JsonObject and becomes one line through valuesOf.
 */
package com.jaldatix.oceanacademy;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldatix.oceanacademy.utility.ApiLoader;

import java.util.ArrayList;
import java.util.List;

/** A screen that lists each record of its endpoint as one line of its values. */
public abstract class RecordsActivity extends AppCompatActivity {
    private final String endpoint;

    protected RecordsActivity(String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiLoader.showLines(this, endpoint, JsonObject.class, RecordsActivity::valuesOf, null, null);
    }

    private static String valuesOf(JsonObject record) {
        List<String> values = new ArrayList<>();
        for (JsonElement value : record.asMap().values()) {
            // Values keep the server's key order; strings and numbers appear bare, other values as
            // JSON text: {"a":1,"b":[2]} gives 1 | [2].
            values.add(value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return TextUtils.join(" | ", values);
    }
}
