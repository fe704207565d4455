/*
 * Part of the stand-in back end (see StandInServer): XYLink calls' callers and the address books (supervisors, organisation).
 */
package server;

final class CallApi {

    private CallApi() {
    }

    static void register(StandInServer server) {
    }
}
