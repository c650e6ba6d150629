/*
 * Holds a boxed code, a message and a three-level tree. Each classify entry holds a list of
 * titles, and each title holds a list of content items. classifyId appears at all three levels as
 * separate ints, so nothing ties a child's value to its parent's. The innermost class is the only
 * one with setters, for classifyId and titleUrl, so those two values can be changed in memory
 * after loading.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class SkillContentListResult extends BaseResult {
    private Integer code;
    private List<DataDTO> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String classifyBackgroundUrl;
        /**
         * Spelled classifyDescribe here, unlike classifyDescription in SkillClassifyListResult, so
         * the two fields don't map onto each other by name.
         */
        private String classifyDescribe;
        private int classifyId;
        private String classifyName;
        /**
         * May be null or empty. Check it before descending to the content lists.
         */
        private List<DataDTO.SkillTitleListDTO> skillTitleList;

        public String getClassifyBackgroundUrl() {
            return classifyBackgroundUrl;
        }

        public String getClassifyDescribe() {
            return classifyDescribe;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public List<DataDTO.SkillTitleListDTO> getSkillTitleList() {
            return skillTitleList;
        }

        public static class SkillTitleListDTO {
            private int classifyId;
            /**
             * A second nested level. Each list here may be null independently of its parent.
             */
            private List<DataDTO.SkillTitleListDTO.SkillContentListDTO> skillContentList;
            private String titleContent;
            private String titleUrl;

            public int getClassifyId() {
                return classifyId;
            }

            public List<DataDTO.SkillTitleListDTO.SkillContentListDTO> getSkillContentList() {
                return skillContentList;
            }

            public String getTitleContent() {
                return titleContent;
            }

            public String getTitleUrl() {
                return titleUrl;
            }

            public static class SkillContentListDTO {
                /**
                 * Its own copy of classifyId. It defaults to 0 until set, either through the data
                 * or through setClassifyId.
                 */
                private int classifyId;
                private String content;
                private String titleContent;
                private String titleUrl;

                public int getClassifyId() {
                    return classifyId;
                }

                public String getContent() {
                    return content;
                }

                public String getTitleContent() {
                    return titleContent;
                }

                public String getTitleUrl() {
                    return titleUrl;
                }

                /**
                 * Changes only this object. Parent entries keep their own classifyId values.
                 */
                public void setClassifyId(int classifyId) {
                    this.classifyId = classifyId;
                }

                /**
                 * Overwrites this item's URL in memory only. The parent title's titleUrl stays as
                 * it was.
                 */
                public void setTitleUrl(String titleUrl) {
                    this.titleUrl = titleUrl;
                }
            }
        }
    }
}
