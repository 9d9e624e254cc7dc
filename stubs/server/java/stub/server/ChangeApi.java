/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J13 part 1, equipment change applications.
 */
package stub.server;

public final class ChangeApi {

    private ChangeApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
