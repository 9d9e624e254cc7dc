/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J10 my equipment.
 */
package stub.server;

public final class DeviceApi {

    private DeviceApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
