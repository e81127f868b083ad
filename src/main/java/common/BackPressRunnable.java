package common;

import calleria.strangersvideocall.findgrilfriendvideocall.aKt.SrchAkt;

public class BackPressRunnable implements Runnable {
    private final SrchAkt activity;

    public BackPressRunnable(SrchAkt activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
