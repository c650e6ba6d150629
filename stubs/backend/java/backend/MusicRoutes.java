package backend;

/** Stand-in for the app's server, AI music, voice assistant, sleep help and alarms: the paths the app calls. */
final class MusicRoutes {

    private MusicRoutes() {
    }

    static void register(Backend b) {
    }
}
