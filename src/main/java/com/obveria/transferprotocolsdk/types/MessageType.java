/*
 * Maps each notification source to the int code sent for it; codes run 1 to 14, then jump to 18
 * for OTHER_APP.
 */
package com.obveria.transferprotocolsdk.types;

public enum MessageType {
    CALL(1), CALL_OVER(2), SMS(3), GMAIL(4), WeChat(5), QQ(6),
    FACEBOOK(7), TWITTER(8), WHATSAPP(9), LINE(10),
    INSTAGRAM(11), SNAPCHAT(12), LINKEDIN(13),
    SKYPE(14), OTHER_APP(18);
    public int type;
    MessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
