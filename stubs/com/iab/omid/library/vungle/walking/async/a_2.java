// Small replacement for the Open Measurement library's view-state publishing task: the ids of the
// sessions to publish to, the state and its time.
package com.iab.omid.library.vungle.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a_2 extends b {
    protected final HashSet<String> c_2;
    protected final JSONObject d;
    protected final long e;

    public a_2(b.b_2 stateProvider, HashSet<String> sessionIds, JSONObject state, long time) {
        super(stateProvider);
        this.c_2 = new HashSet<>(sessionIds);
        this.d = state;
        this.e = time;
    }
}
