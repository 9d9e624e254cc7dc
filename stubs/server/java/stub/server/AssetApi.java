/*
 * Part of the replacement server (stand-in, see StubServer): the paths of J12 asset code collection and idle collection.
 */
package stub.server;

public final class AssetApi {

    private AssetApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
    }
}
