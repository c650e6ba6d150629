/*
 * Holds a paged reply in which each entry under data.list carries two parts, a musicRespVO and a
 * planRespVO, either of which reads null when absent. Callers check which part is non-null to tell
 * what an entry holds. PlanRespVO is also the element type of SleepPlanMusicResult's list, so
 * changing its fields changes that reply too.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class SleepModulePageResult extends BaseResult {
    private Integer code;
    private DataDao data;

    public Integer getCode() {
        return code;
    }

    public DataDao getData() {
        return data;
    }

    public static class DataDao {
        private List<DataDao.ListDao> list;

        public List<DataDao.ListDao> getList() {
            return list;
        }

        public static class ListDao {
            /**
             * The two parts are independent fields; nothing in this class requires exactly one of
             * them to be set.
             */
            private DataDao.ListDao.MusicRespVODao musicRespVO;
            private DataDao.ListDao.PlanRespVO planRespVO;

            public DataDao.ListDao.MusicRespVODao getMusicRespVO() {
                return musicRespVO;
            }

            public DataDao.ListDao.PlanRespVO getPlanRespVO() {
                return planRespVO;
            }

            /**
             * Carries the eight fields of the other music entries plus color and subName.
             */
            public static class MusicRespVODao {
                private String audioUrl;
                /**
                 * Kept as the raw string from the reply; nothing here parses it.
                 */
                private String color;
                private String iconUrl;
                private int id;
                private String imgUrl;
                private int isFav;
                private String name;
                private int playDur;
                private String subName;
                private int whiteNoisyType;

                public String getAudioUrl() {
                    return audioUrl;
                }

                public String getColor() {
                    return color;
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

                public String getSubName() {
                    return subName;
                }

                public int getWhiteNoisyType() {
                    return whiteNoisyType;
                }
            }

            public static class PlanRespVO {
                /**
                 * headCount is an int and reads 0 when absent.
                 */
                private int headCount;
                private String iconUrl;
                private int id;
                /**
                 * Named imageUrl here, while the music entries use imgUrl, so the two shapes
                 * cannot share code that reads the image address.
                 */
                private String imageUrl;
                private String subTitle;
                private String title;

                public int getHeadCount() {
                    return headCount;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public int getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
