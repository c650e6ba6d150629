package backend;

/** Stand-in for the app's server, account: sign-in (SMS/e-mail codes, tokens), user info, logout, account deletion: the paths the app calls. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Backend b) {
    }
}
