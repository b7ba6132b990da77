/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of
 * the Messages tab (ui.chat): contacts, friend requests, groups and a user's posts.
 */
package backend;

public final class ChatActions {

    private ChatActions() {
    }

    static void register(BackendServer.Registry r) {
    }
}
