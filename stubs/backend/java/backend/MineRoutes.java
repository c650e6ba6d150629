package backend;

/** Stand-in for the app's server, mine and settings, notifications, feedback, web pages and push: the paths the app calls. */
final class MineRoutes {

    private MineRoutes() {
    }

    static void register(Backend b) {
    }
}
