/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J11 service-point maintenance.
 */
package stub.server;

public final class DotApi {

    private DotApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
