/*
 * Callback contract for receiving events, each bundled as an AIUIEvent holding a type, a
 * parameter, a name, an info string and a byte payload.
 */
package com.calmevik.common.aiuiFix;

public interface AIUIListener {

    void onEvent(AIUIEvent event);

    class AIUIEvent {
        public int eventType;
        public int eventParam;
        public String eventName;
        public String info;
        public byte[] data;

        /**
         * Keeps the passed array reference, so the caller and the event share the same bytes.
         */
        public AIUIEvent(int eventType, int eventParam, String eventName, String info, byte[] data) {
            this.eventType = eventType;
            this.eventParam = eventParam;
            this.eventName = eventName;
            this.info = info;
            this.data = data;
        }

    }

}
