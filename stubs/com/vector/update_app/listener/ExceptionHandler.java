package com.vector.update_app.listener;

/**
 * Stand-in for the update-app library (com.vector.update_app, not served by any registry here):
 * receives the failures of an update check or download.
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
