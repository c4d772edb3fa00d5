/*
 * Serializes JSON object d off the main thread like its sibling task, but first compares d with
 * b.a() and skips publishing when h reports true. Publishing goes through each matching session's
 * d().b call.
 */
package com.iab.omid.library.vungle.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends a_2 {
    public f(b.b_2 jSONWindowWalkTask, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(jSONWindowWalkTask, sessionIds, json, timestamp);
    }

    private void publish(String payload) {
        com.iab.omid.library.vungle.internal.c registry = com.iab.omid.library.vungle.internal.c.c();
        if (registry != null) {
            for (com.iab.omid.library.vungle.adsession.a_2 adSession : registry.b()) {
                if (this.c_2.contains(adSession.c())) {
                    adSession.d().b(payload, this.e);
                }
            }
        }
    }

    @Override
    protected String doInBackground(Object... params) {
        // When h(d, b.a()) is true, the task returns null, so onPostExecute publishes nothing.
        if (com.iab.omid.library.vungle.utils.c.h(this.d, b.a())) {
            return null;
        }
        // Runs only on the non-skipped path, just before d is serialized.
        b.a(this.d);
        return this.d.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        // Filters out the null from the skipped path and any empty text. super.onPostExecute runs
        // in either case.
        if (!TextUtils.isEmpty(result)) {
            publish(result);
        }
        super.onPostExecute(result);
    }
}
