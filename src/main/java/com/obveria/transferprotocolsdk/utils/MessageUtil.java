/*
 * Turns a message title and optional body into NUL-terminated UTF-8 byte chunks for the 0x38
 * message. The constructor appends '\0' to each string and at once calls buildChunks. buildChunks
 * counts encoded bytes one char at a time, cuts the title after at most 40 counted bytes and the
 * body after at most 189 plus "...". It then adds the title chunk, and any body chunk after it, to
 * msgChunks for getMsgList to hand out.
 */
package com.obveria.transferprotocolsdk.utils;

import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageUtil {
    public List<byte[]> msgChunks = new ArrayList<>();
    public String msgTitle;
    public String msgContent;

    /**
     * A null title still concatenates, to "null" plus the terminator; a null or empty content
     * leaves msgContent null, so no body chunk is built.
     */
    public MessageUtil(String title, String content) {
        this.msgTitle = title + '\0';
        if (!TextUtils.isEmpty(content)) {
            this.msgContent = content + '\0';
        }
        buildChunks();
    }

    public final void buildChunks() {
        byte[] titleByte = msgTitle.getBytes(Charset.forName("UTF-8"));
        byte[] contentByte = null;
        Log.d("gy", "MessageUtil MsgTitle.length == "+(titleByte.length-2));

        int titleBytesLength = 0;
        // The loop includes the appended '\0', so its byte is counted; each char is encoded alone
        // to learn its UTF-8 width, 1 for ASCII and 3 for most CJK.
        for (int i = 0; i < msgTitle.length(); i++) {
            String st =msgTitle.substring(i,i+1);
            byte[] cContent =st.getBytes(Charset.forName("UTF-8"));
            // 0x38协议可存储文字的最大bites数
            int maxSize = 40;
            // The check counts the next character first, so the count stays within 40:
            // thirteen 3-byte characters reach 39, and the fourteenth is left out.
            if (titleBytesLength + cContent.length > maxSize) {
                Log.i("gy", "MessageUtil titleBytesLength == "+ titleBytesLength);
                break;
            }
            titleBytesLength += cContent.length;
        }
        Log.i("gy", "MessageUtil titleBytesLength2 == "+ titleBytesLength);
        // 截取按协议最大可存储文字的最大字节内加上'\0',结束符
        titleBytesLength= titleBytesLength+1;
        // Arrays.copyOfRange pads with zeros past the array end: a title "abc" counts 4 bytes, and
        // plus one gives 5, so the chunk ends in two zeros; a 50-letter ASCII title keeps 40 bytes
        // plus the terminator slot.
        titleByte = Arrays.copyOfRange(titleByte,0 ,titleBytesLength);
        // Puts a terminator in the last slot even when the cut fell mid-text.
        titleByte[titleBytesLength - 1] = 0;
        msgChunks.add(titleByte);


        if (!TextUtils.isEmpty(msgContent)) {
            String msgSt =msgContent;
            contentByte = msgSt.getBytes(Charset.forName("UTF-8"));
           String saveEndSt =  "...";
            byte[] saveEndStByte =  saveEndSt.getBytes(Charset.forName("UTF-8"));
            Log.d("gy", "MessageUtil MsgContent.length: "+contentByte.length);
            int contentBytesLength = 0;
            for (int i = 0; i < msgContent.length(); i++) {
                String st =msgSt.substring(i,i+1);
                byte[] cContent =st.getBytes(Charset.forName("UTF-8"));
                // 0x38协议可存储文字的最大bites数
                int maxSize = 193 - saveEndStByte.length - 1;
                // The limit is 193 - 3 - 1 = 189 bytes, which leaves room for "..." and '\0'.
                if (contentBytesLength + cContent.length > maxSize) {
                    Log.i("gy", "MessageUtil contentBytesLength == "+contentBytesLength);
                    break;
                }
                contentBytesLength+=cContent.length;
            }

            // 正文内容超过长度后用省略号替换
            if (contentByte.length>(193 - saveEndStByte.length)){
                // For example, 200 ASCII characters stop at 189 bytes, giving 189 + 3 + 1 = 193 bytes
                // with a trailing terminator.
                byte[] result = new byte[contentBytesLength+saveEndStByte.length+1];
                // 复制第一个数组的元素
                System.arraycopy(contentByte, 0, result, 0, contentBytesLength);
                // 复制第二个数组的元素
                System.arraycopy(saveEndStByte, 0, result, contentBytesLength, saveEndStByte.length);
                // The last byte of result is never written and stays zero from allocation, which
                // gives the truncated body its terminator.
                msgChunks.add(result);
            }else {
                // Bodies up to 190 encoded bytes, terminator included, go whole: 189 ASCII letters
                // make 190 bytes and land here, while 190 letters make 191 and are truncated with
                // "...".
                contentByte = Arrays.copyOfRange(contentByte,0 ,contentByte.length);
                msgChunks.add(contentByte);
                Log.i("gy", "MessageUtil contentBytesLength2 == "+contentBytesLength);
            }
        }
    }

    /**
     * Returns the live list; buildChunks appends without clearing, so calling it again adds a
     * second title and body.
     */
    public List<byte[]> getMsgList() {
        Log.d("gyts", "--- MessageUtil send 0x38 get MsgList size: " + msgChunks.size());
        return msgChunks;
    }

    public int getTitleAllNum(){
      return 0;
    }
}
