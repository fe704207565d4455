/*
 * Part of the stand-in back end (see StandInServer): minors (the code tab) and the user guide.
 */
package server;

final class CodeApi {

    private CodeApi() {
    }

    static void register(StandInServer server) {
    }
}
