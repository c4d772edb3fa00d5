/*
 * Checks the view-state publishing tasks e and f against the shared ad-session registry: a task
 * must hand its state only to registered sessions whose ids are in its set, and f must publish a
 * changed state only when it differs from the provider's last one.
 */
package com.iab.omid.library.vungle.walking.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.iab.omid.library.vungle.adsession.a_2;
import com.iab.omid.library.vungle.internal.c;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewStatePublishingTest {
    private JSONObject lastState;

    private final b.b_2 provider = new b.b_2() {
        @Override
        public JSONObject a() {
            return lastState;
        }

        @Override
        public void a(JSONObject state) {
            lastState = state;
        }
    };

    /**
     * get() waits for the background work, and idling the main looper then runs what the task
     * posts there, such as onPostExecute, before the asserts.
     */
    private static void run(AsyncTask<Object, Void, String> task) throws Exception {
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statesArePublishedToTheSessionsInTheSetAndChangesOnlyWhenTheyDiffer() throws Exception {
        // The registry is a process-wide singleton that is never cleared, so nanoTime ids keep
        // these sessions apart from any another test registered.
        a_2 first = new a_2("session-" + System.nanoTime());
        a_2 second = new a_2("session-" + System.nanoTime());
        c.c().a(first);
        c.c().a(second);
        HashSet<String> ids = new HashSet<>(Collections.singleton(first.c()));
        JSONObject state = new JSONObject().put("x", 1);

        run(new e(provider, ids, state, 7L));
        assertEquals(state.toString(), first.d().fullState);
        assertEquals(7L, first.d().time);
        assertNull(second.d().fullState);

        // An equal copy as the last state makes f see no difference, so nothing is published.
        lastState = new JSONObject(state.toString());
        run(new f(provider, ids, state, 8L));
        assertNull(first.d().changedState);

        JSONObject changed = new JSONObject().put("x", 2);
        run(new f(provider, ids, changed, 9L));
        assertEquals(changed.toString(), first.d().changedState);
        assertEquals(changed, lastState);
        assertNull(second.d().changedState);
    }
}
