/*
 * Part of the stand-in back end (see StandInServer): live rooms and their WebSocket.
 */
package server;

final class LiveApi {

    private LiveApi() {
    }

    static void register(StandInServer server) {
    }
}
