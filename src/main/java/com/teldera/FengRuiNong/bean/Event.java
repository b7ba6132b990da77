package com.teldera.FengRuiNong.bean;

/**
 * An EventBus message that names what happened by its action, e.g. "FENGRUINONGREFRESH_TASK_LIST".
 */
public class Event {
    private String action;

    public Event(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
