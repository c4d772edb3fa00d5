// Stand-in for the Facebook SDK's start (not served by Maven Central as a jar): it keeps the context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context;
    }
}
