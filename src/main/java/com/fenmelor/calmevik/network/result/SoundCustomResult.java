/*
 * Holds a boxed code, a message and one data object with three int voice settings: speed, tone and
 * volume.
 */
package com.fenmelor.calmevik.network.result;

public class SoundCustomResult extends BaseResult {
    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * An int here, while RoleDetailsResult.DataBean keeps soundSpeed as a double.
         */
        private int soundSpeed;
        private int soundTone;
        private int soundVolume;

        public int getSoundSpeed() {
            return soundSpeed;
        }

        public int getSoundTone() {
            return soundTone;
        }

        public int getSoundVolume() {
            return soundVolume;
        }
    }
}
