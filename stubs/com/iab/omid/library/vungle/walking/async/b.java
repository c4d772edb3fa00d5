// Small replacement for the Open Measurement library's base async task (outside code that can't be
// had under these names): it holds the view-state provider.
package com.iab.omid.library.vungle.walking.async;

import android.os.AsyncTask;

import org.json.JSONObject;

public abstract class b extends AsyncTask<Object, Void, String> {
    /** The view-state provider: a() gives the last state, a(state) makes a state the last one. */
    public interface b_2 {
        JSONObject a();

        void a(JSONObject jSONObject);
    }

    protected final b_2 b;

    public b(b_2 b) {
        this.b = b;
    }
}
