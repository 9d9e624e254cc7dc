/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J5 protocol management.
 */
package stub.server;

public final class ProtocolApi {

    private ProtocolApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
