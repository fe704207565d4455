/*
 * Part of the stand-in back end (see StandInServer): the H5 host: pages, payment, addresses, web login and the file store.
 */
package server;

final class WebApi {

    private WebApi() {
    }

    static void register(StandInServer server) {
    }
}
