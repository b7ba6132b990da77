/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of
 * the village work modules (ui.yicun and ui.me, from the Me tab's menu): tasks, work items, evaluations, diaries, grid work and patrols.
 */
package backend;

public final class WorkActions {

    private WorkActions() {
    }

    static void register(BackendServer.Registry r) {
    }
}
