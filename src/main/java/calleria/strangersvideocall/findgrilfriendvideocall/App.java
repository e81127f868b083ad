/*
 * Application that stores itself in AppContext when created and exposes one shared ListenerSupport
 * that SearchActivity registers with for call events.
 */
package calleria.strangersvideocall.findgrilfriendvideocall;

import android.app.Application;

import app.AppContext;

import listener.ListenerSupport;

public class App extends Application {
    public static final ListenerSupport callEvents = new ListenerSupport();

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.set(this);
    }
}
