/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J7 equipment sign.
 */
package stub.server;

public final class SignApi {

    private SignApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
