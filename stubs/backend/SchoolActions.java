/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of
 * the School tab (ui.school): knowledge, videos, comments, lives and training.
 */
package backend;

public final class SchoolActions {

    private SchoolActions() {
    }

    static void register(BackendServer.Registry r) {
    }
}
