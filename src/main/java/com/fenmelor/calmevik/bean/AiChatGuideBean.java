/*
 * Holds four boolean flags and makes them Parcelable so the object can be put into an Intent or
 * Bundle. writeToParcel writes each flag as one byte, and the Parcel constructor reads the bytes
 * back in the same order. A new object from the no-argument constructor has every flag false.
 */
package com.fenmelor.calmevik.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AiChatGuideBean implements Parcelable {
    private boolean clickQuickAskQuestion;
    private boolean clickQuickCommand;
    private boolean clickDelete;
    private boolean clickCopyKey;

    public AiChatGuideBean() {
    }

    public AiChatGuideBean(boolean clickQuickAskQuestion, boolean clickQuickCommand, boolean clickDelete, boolean clickCopyKey) {
        this.clickQuickAskQuestion = clickQuickAskQuestion;
        this.clickQuickCommand = clickQuickCommand;
        this.clickDelete = clickDelete;
        this.clickCopyKey = clickCopyKey;
    }

    /**
     * Reads the four bytes in the exact order writeToParcel writes them, and any non-zero byte
     * counts as true; adding, removing or reordering a flag in only one of the two methods would
     * shift every later read.
     */
    protected AiChatGuideBean(Parcel in) {
        clickQuickAskQuestion = in.readByte() != 0;
        clickQuickCommand = in.readByte() != 0;
        clickDelete = in.readByte() != 0;
        clickCopyKey = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild the object from a Parcel, and to make typed arrays when
     * a Parcelable array is read.
     */
    public static final Creator<AiChatGuideBean> CREATOR = new Creator<AiChatGuideBean>() {
        @Override
        public AiChatGuideBean createFromParcel(Parcel in) {
            return new AiChatGuideBean(in);
        }

        @Override
        public AiChatGuideBean[] newArray(int size) {
            return new AiChatGuideBean[size];
        }
    };

    public boolean isClickQuickAskQuestion() {
        return clickQuickAskQuestion;
    }

    public void setClickQuickAskQuestion(boolean clickQuickAskQuestion) {
        this.clickQuickAskQuestion = clickQuickAskQuestion;
    }

    public boolean isClickQuickCommand() {
        return clickQuickCommand;
    }

    public void setClickQuickCommand(boolean clickQuickCommand) {
        this.clickQuickCommand = clickQuickCommand;
    }

    public boolean isClickDelete() {
        return clickDelete;
    }

    public void setClickDelete(boolean clickDelete) {
        this.clickDelete = clickDelete;
    }

    public boolean isClickCopyKey() {
        return clickCopyKey;
    }

    public void setClickCopyKey(boolean clickCopyKey) {
        this.clickCopyKey = clickCopyKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no method for writing one boolean on every API level, so each flag is stored
        // as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (clickQuickAskQuestion ? 1 : 0));
        dest.writeByte((byte) (clickQuickCommand ? 1 : 0));
        dest.writeByte((byte) (clickDelete ? 1 : 0));
        dest.writeByte((byte) (clickCopyKey ? 1 : 0));
    }
}
