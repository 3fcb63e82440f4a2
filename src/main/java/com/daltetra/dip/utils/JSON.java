/*
 * Serializes any object to JSON with a new default Gson on each call.
 */
package com.daltetra.dip.utils;

import com.google.gson.Gson;

public class JSON {
    public static String json(Object object) {
        return new Gson().toJson(object);
    }
}
