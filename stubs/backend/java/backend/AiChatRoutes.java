package backend;

/** Stand-in for the app's server, the AI assistant: the app's AI chat and its pages, galaxy's chat and drawing: the paths the app calls. */
final class AiChatRoutes {

    private AiChatRoutes() {
    }

    static void register(Backend b) {
    }
}
