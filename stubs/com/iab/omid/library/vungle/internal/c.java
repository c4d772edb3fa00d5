// Small replacement for the Open Measurement library's ad-session registry.
package com.iab.omid.library.vungle.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import com.iab.omid.library.vungle.adsession.a_2;

public class c {
    private static final c INSTANCE = new c();

    private final ArrayList<a_2> adSessions = new ArrayList<>();

    public static c c() {
        return INSTANCE;
    }

    /** Registers an ad session (the ad SDK's part). */
    public void a(a_2 adSession) {
        adSessions.add(adSession);
    }

    public Collection<a_2> b() {
        return Collections.unmodifiableList(adSessions);
    }
}
