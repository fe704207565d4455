/*
 * Part of the stand-in back end (see StandInServer): the user's profile, authentication, points, feedback and app updates.
 */
package server;

final class MineApi {

    private MineApi() {
    }

    static void register(StandInServer server) {
    }
}
