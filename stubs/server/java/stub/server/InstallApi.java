/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J8 equipment install.
 */
package stub.server;

public final class InstallApi {

    private InstallApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
