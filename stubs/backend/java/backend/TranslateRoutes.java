package backend;

/** Stand-in for the app's server, translate and magic voice: the paths the app calls. */
final class TranslateRoutes {

    private TranslateRoutes() {
    }

    static void register(Backend b) {
    }
}
