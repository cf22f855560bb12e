/*
 * Stores typed values in ParamStore and reads them back with keys in any letter case. Missing keys
 * return the given default. getInt also parses stored strings with radix prefixes, and a null
 * string is not stored at all.
 */
package com.cyvilor.taoxiaobao.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ParamStoreTest {

    private final ParamStore store = new ParamStore();

    @Test
    public void typedValuesUnderKeysInAnyCase() {
        store.putString("Name", "tao");
        store.putInt("COUNT", 3);
        store.putDouble("price", 9.5);
        store.putBoolean("Shown", true);
        assertEquals("tao", store.getString("NAME", null));
        assertEquals(3, store.getInt("count", 0));
        assertEquals(9.5, store.getDouble("PRICE", 0), 0);
        assertTrue(store.getBoolean("shown", false));
        assertTrue(store.containsKey("name"));
    }

    @Test
    public void defaultsAndDecodedInts() {
        assertEquals("d", store.getString("missing", "d"));
        assertEquals(7, store.getInt("missing", 7));
        assertEquals(1.5, store.getDouble("missing", 1.5), 0);
        assertTrue(store.getBoolean("missing", true));
        store.putString("hex", "0x1F");
        store.putString("octal", "010");
        // "0x1F" is read as hex 31, and "010", with its leading zero, as octal 8.
        assertEquals(31, store.getInt("HEX", 0));
        assertEquals(8, store.getInt("octal", 0));
        store.putString("none", null);
        // Putting null leaves no key, so containsKey is false.
        assertFalse(store.containsKey("none"));
    }
}
