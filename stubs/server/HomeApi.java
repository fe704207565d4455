/*
 * Part of the stand-in back end (see StandInServer): the home tab, areas, notices and search.
 */
package server;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StandInServer server) {
    }
}
