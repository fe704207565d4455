/*
 * Part of the stand-in back end (see StandInServer): the classroom: courses and parents' meetings, departments, categories, reservations.
 */
package server;

final class ClassroomApi {

    private ClassroomApi() {
    }

    static void register(StandInServer server) {
    }
}
