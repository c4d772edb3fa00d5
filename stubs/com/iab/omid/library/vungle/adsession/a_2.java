// Small replacement for the Open Measurement library's ad session: its id and its state publisher.
package com.iab.omid.library.vungle.adsession;

import com.iab.omid.library.vungle.publisher.AdSessionStatePublisher;

public class a_2 {
    private final String adSessionId;
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();

    public a_2(String adSessionId) {
        this.adSessionId = adSessionId;
    }

    public String c() {
        return adSessionId;
    }

    public AdSessionStatePublisher d() {
        return publisher;
    }
}
