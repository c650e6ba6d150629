/*
 * Carries a boxed status code, a message and a list of groups, each holding a list of apps. An app
 * has an int id, a name, avatar and background urls, a disclaimer, a welcome message, three
 * opening greetings and an int flag for image recognition. Apps are reached in two steps: getData,
 * then getGptAppList on each group.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GetGPTAppListResult extends BaseResult {
    private Integer code;
    private List<DataBean> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<DataBean.GptAppListBean> gptAppList;

        public List<DataBean.GptAppListBean> getGptAppList() {
            return gptAppList;
        }

        public static class GptAppListBean {
            private String appName;
            private String avatarUrl;
            private String backgroundUrl;
            private String disclaimer;
            private int id;
            /**
             * The three greetings are separate fields rather than a list, so a caller that wants
             * all of them must read each getter.
             */
            private String openingGreeting1;
            private String openingGreeting2;
            private String openingGreeting3;
            /**
             * An int rather than a boolean; this class defines no values for it, and it reads 0
             * when absent.
             */
            private int supportImageRecognition;
            private String welcomeMessage;

            public String getAppName() {
                return appName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getBackgroundUrl() {
                return backgroundUrl;
            }

            public String getDisclaimer() {
                return disclaimer;
            }

            public int getId() {
                return id;
            }

            public String getOpeningGreeting1() {
                return openingGreeting1;
            }

            public String getOpeningGreeting2() {
                return openingGreeting2;
            }

            public String getOpeningGreeting3() {
                return openingGreeting3;
            }

            public int getSupportImageRecognition() {
                return supportImageRecognition;
            }

            public String getWelcomeMessage() {
                return welcomeMessage;
            }
        }
    }
}
