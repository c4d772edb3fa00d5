// Small replacement for the Open Measurement library's state publisher: with no ad web view here,
// it keeps the state it was last handed.
package com.iab.omid.library.vungle.publisher;

public class AdSessionStatePublisher {
    /** The last full state handed to a(...), and the last changed state handed to b(...). */
    public String fullState;
    public String changedState;
    public long time;

    public void a(String state, long time) {
        this.fullState = state;
        this.time = time;
    }

    public void b(String state, long time) {
        this.changedState = state;
        this.time = time;
    }
}
