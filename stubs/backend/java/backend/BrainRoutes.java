package backend;

/** Stand-in for the app's server, AI brain and call recording: the paths the app calls. */
final class BrainRoutes {

    private BrainRoutes() {
    }

    static void register(Backend b) {
    }
}
