// Stand-in for Umeng feedback (com.umeng.fb.FeedbackAgent): records what it was asked
// (syncs of replies and openings of the feedback screen) instead of talking to a server.
package com.umeng.fb;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAgent {

    private static final List<String> REQUESTS = new ArrayList<String>();

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void sync() {
        record("sync");
    }

    public void startFeedbackActivity() {
        record("startFeedbackActivity");
    }

    /** What every agent was asked so far, in order. */
    public static synchronized List<String> getRequests() {
        return new ArrayList<String>(REQUESTS);
    }

    private static synchronized void record(String request) {
        REQUESTS.add(request);
    }
}
