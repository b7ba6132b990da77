/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of
 * the Me tab (ui.me): profile, sign-in, certification, farm profile, settings and my lists.
 */
package backend;

public final class MeActions {

    private MeActions() {
    }

    static void register(BackendServer.Registry r) {
    }
}
