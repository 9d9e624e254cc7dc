/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J1 login and J2 home (issue 3).
 */
package stub.server;

public final class AccountApi {

    private AccountApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
