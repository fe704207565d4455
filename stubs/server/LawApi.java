/*
 * Part of the stand-in back end (see StandInServer): law quizzes.
 */
package server;

final class LawApi {

    private LawApi() {
    }

    static void register(StandInServer server) {
    }
}
