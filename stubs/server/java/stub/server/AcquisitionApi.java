/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J6 equipment info collection.
 */
package stub.server;

public final class AcquisitionApi {

    private AcquisitionApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
