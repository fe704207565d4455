/*
 * Part of the stand-in back end (see StandInServer): watch devices and their calls.
 */
package server;

final class WatchApi {

    private WatchApi() {
    }

    static void register(StandInServer server) {
    }
}
