/*
 * Serializes the JSON object d to text off the main thread, then, on completion, passes that text
 * and the value e to each ad session in the registry whose c() value is in c_2, through that
 * session's d().a call.
 */
package com.iab.omid.library.vungle.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public class e extends a_2 {
    public e(b.b_2 jSONWindowWalkTask, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(jSONWindowWalkTask, sessionIds, json, timestamp);
    }

    private void publish(String payload) {
        com.iab.omid.library.vungle.internal.c registry = com.iab.omid.library.vungle.internal.c.c();
        // If no registry is available, nothing is published, but the superclass completion step
        // still runs.
        if (registry != null) {
            for (com.iab.omid.library.vungle.adsession.a_2 adSession : registry.b()) {
                if (this.c_2.contains(adSession.c())) {
                    adSession.d().a(payload, this.e);
                }
            }
        }
    }

    @Override
    protected String doInBackground(Object... params) {
        return this.d.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        publish(result);
        super.onPostExecute(result);
    }
}
