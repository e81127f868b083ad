/*
 * Runnable that calls openNext on the held splash activity, so moving on can be posted with a
 * delay.
 */
package splash;

public class SplashRunnable implements Runnable {
    private final BaseSplashActivity activity;

    public SplashRunnable(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openNext();
    }
}
