/*
 * Keeps parameters in a string map whose keys are lower-cased, so lookups ignore case. The typed
 * put methods store each value's string form, and the typed getters parse it back or return the
 * given default when the key is absent.
 */
package com.cyvilor.taoxiaobao.util;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ParamStore {

    private HashMap<String, String> values = new HashMap<String, String>(20);
    private Bundle bundle;

    /**
     * Returns the live map itself, so changes made through it affect this store.
     */
    public Map<String, String> getValues() {
        return values;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void putDouble(String key, double value) {
        // String concatenation uses Double.toString, e.g. 1.5 becomes "1.5", which `getDouble`
        // parses back.
        putString(key, "" + value);
    }

    public void putInt(String key, int value) {
        putString(key, "" + value);
    }

    public void putString(String key, String value) {
        // Locale.ENGLISH keeps lower-casing the same on every device locale. A null key throws
        // NullPointerException.
        key = key.toLowerCase(Locale.ENGLISH);
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        putString(key, "" + value);
    }

    public boolean containsKey(String key) {
        // A key stored with a null value counts as absent.
        return this.getString(key, null) != null;
    }

    public double getDouble(String key, double defaultValue) {
        key = key.toLowerCase(Locale.ENGLISH);
        String value = values.get(key);
        if (value != null) {
            // Throws NumberFormatException for non-numeric text, such as a value stored by
            // `putBoolean`.
            return Double.valueOf(value);
        } else {
            return defaultValue;
        }
    }

    public int getInt(String key, int defaultValue) {
        key = key.toLowerCase(Locale.ENGLISH);
        String value = this.values.get(key);
        if (value != null) {
            // Long.decode accepts hex and octal, e.g. "0x1F" gives 31 and "010" gives 8. The cast
            // keeps the low 32 bits, so "4294967297" gives 1, and "1.0" from `putDouble` throws.
            return (int) Long.decode(value).longValue();
        } else {
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        key = key.toLowerCase(Locale.ENGLISH);
        String value = this.values.get(key);
        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        key = key.toLowerCase(Locale.ENGLISH);
        String value = this.values.get(key);
        if (value != null) {
            // Only "true", in any case, parses to true. Any other stored text gives false, not the
            // default.
            return Boolean.parseBoolean(value);
        } else {
            return defaultValue;
        }
    }
}
