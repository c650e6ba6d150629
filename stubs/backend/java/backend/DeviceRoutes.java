package backend;

/** Stand-in for the app's server, devices: products, device types, binding, earbuds, charging bin, speaker/FM/AI box, OTA and app update: the paths the app calls. */
final class DeviceRoutes {

    private DeviceRoutes() {
    }

    static void register(Backend b) {
    }
}
