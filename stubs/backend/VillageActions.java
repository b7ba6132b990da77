/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of
 * the Village tab (ui.yicun): circle, service counter, village affairs and points.
 */
package backend;

public final class VillageActions {

    private VillageActions() {
    }

    static void register(BackendServer.Registry r) {
    }
}
