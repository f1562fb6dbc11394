/*
 * Read-only access to the private preferences file named "pref".
 */
package com.valrilio.goa.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

    private final SharedPreferences sharedPreferences;

    private Pref(Context context) {
        sharedPreferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new wrapper on every call; each one reads the same stored file, so no state is
     * kept here.
     */
    public static Pref getInstance(Context context) { return new Pref(context); }

    /**
     * Returns null while no token has been stored.
     */
    public String getToken() { return sharedPreferences.getString("token", null); }
}
