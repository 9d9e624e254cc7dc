/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J3 side-cabinet activation and J4 debugging (issue 4).
 */
package stub.server;

public final class ActivationApi {

    private ActivationApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
