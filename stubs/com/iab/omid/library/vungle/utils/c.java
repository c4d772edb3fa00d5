// Small replacement for the Open Measurement library's JSON utilities.
package com.iab.omid.library.vungle.utils;

import org.json.JSONObject;

public class c {
    /** True when the two view states are the same (both null included). */
    public static boolean h(JSONObject a, JSONObject b) {
        return a == b || (a != null && b != null && a.toString().equals(b.toString()));
    }
}
