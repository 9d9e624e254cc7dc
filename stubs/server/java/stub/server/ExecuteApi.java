/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J13 part 2, executing and accepting changes.
 */
package stub.server;

public final class ExecuteApi {

    private ExecuteApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
