/*
 * Holds one plan's reply: data carries the plan's title, subTitle, color and four image addresses,
 * plus planInfoRespVoList, a list of sections. Each section has a head string and its own list of
 * audio entries. A caller walks data, then each section, then each entry in a section, and any of
 * these lists may be null when the reply omits it.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class SleepPlanMusicListResult extends BaseResult {
    private Integer code;
    private DataDao data;

    public Integer getCode() {
        return code;
    }

    public DataDao getData() {
        return data;
    }

    public static class DataDao {
        private String color;
        /**
         * Four separate image fields are kept, frontImageUrl and imageUrl plus their wide
         * variants; this class does not pick between them.
         */
        private String frontImageUrl;
        private String imageUrl;
        private List<DataDao.PlanInfoRespVoListBean> planInfoRespVoList;
        private String subTitle;
        private String title;
        private String wideFrontImageUrl;
        private String wideImageUrl;

        public String getColor() {
            return color;
        }

        public String getFrontImageUrl() {
            return frontImageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<DataDao.PlanInfoRespVoListBean> getPlanInfoRespVoList() {
            return planInfoRespVoList;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getWideFrontImageUrl() {
            return wideFrontImageUrl;
        }

        public String getWideImageUrl() {
            return wideImageUrl;
        }

        public static class PlanInfoRespVoListBean {
            private List<DataDao.PlanInfoRespVoListBean.AppAidMusicRespVOListBean> appAidMusicRespVOList;
            /**
             * head belongs to the section object, so a section's title and its entries always
             * travel together.
             */
            private String head;

            public List<DataDao.PlanInfoRespVoListBean.AppAidMusicRespVOListBean> getAppAidMusicRespVOList() {
                return appAidMusicRespVOList;
            }

            public String getHead() {
                return head;
            }

            /**
             * These entries carry seven of the fields of the other music entries but not
             * whiteNoisyType, so code that reads whiteNoisyType cannot take them as they are.
             */
            public static class AppAidMusicRespVOListBean {
                private String audioUrl;
                private String iconUrl;
                private int id;
                private String imgUrl;
                private int isFav;
                private String name;
                /**
                 * playDur is an int and reads 0 when absent.
                 */
                private int playDur;

                public String getAudioUrl() {
                    return audioUrl;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public int getId() {
                    return id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public int getIsFav() {
                    return isFav;
                }

                public String getName() {
                    return name;
                }

                public int getPlayDur() {
                    return playDur;
                }
            }
        }
    }
}
