/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J9 acceptance check.
 */
package stub.server;

public final class CheckApi {

    private CheckApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
