/**
 * Stand-in for the app's backend server (the real one can't be had): one server operation, named
 * by the "action" entry of the request. Action classes (UserActions, HomeActions, ...) put theirs
 * in the table that BackendServer dispatches on.
 */
package backend;

import com.google.gson.JsonObject;

public interface Action {
    /** Answers the request with a Reply envelope; may change the store. */
    JsonObject handle(Req req, Store store);
}
