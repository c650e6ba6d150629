package com.solbevia.ecgsdk;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static final int beat_model = 2131951616;
        public static final int rhythm_model = 2131951623;
    }
}
