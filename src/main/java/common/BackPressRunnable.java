/*
 * Runnable that finishes the held SearchActivity when run, so closing it can be posted to a
 * handler with a delay.
 */
package common;

import calleria.strangersvideocall.findgrilfriendvideocall.aKt.SearchActivity;

public class BackPressRunnable implements Runnable {
    private final SearchActivity activity;

    public BackPressRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
