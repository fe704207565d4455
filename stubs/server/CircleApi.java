/*
 * Part of the stand-in back end (see StandInServer): circles, their members and posts.
 */
package server;

final class CircleApi {

    private CircleApi() {
    }

    static void register(StandInServer server) {
    }
}
