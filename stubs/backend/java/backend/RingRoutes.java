package backend;

/** Stand-in for the app's server, smart ring and sports & health: the paths the app calls. */
final class RingRoutes {

    private RingRoutes() {
    }

    static void register(Backend b) {
    }
}
