package backend;

/** Stand-in for the app's server, shop, blind box, orders, points, subscription and payment, referral and withdrawal: the paths the app calls. */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(Backend b) {
    }
}
