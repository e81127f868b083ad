/*
 * Runnable that dismisses the held dialog, so closing it can be posted with a delay.
 */
package common;

import android.app.Dialog;

public class DialogRunnable implements Runnable {
    private final Dialog dialog;

    public DialogRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
