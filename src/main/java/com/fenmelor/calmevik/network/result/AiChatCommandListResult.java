/*
 * Exposes an Integer code, a message and a list of groups. Each DataBean group has an int id and a
 * name, a list of ListBean entries and a list of ToolList entries. A ListBean entry carries text
 * fields such as title, content, description, icon and tag, and can also hold a
 * ChatRoleListResult.DataBean and a GptAppVOBean. ToolList entries hold only a title, a
 * description and an icon.
 */
package com.fenmelor.calmevik.network.result;

import com.fenmelor.calmevik.bean.GptAppVOBean;
import java.util.List;

public class AiChatCommandListResult extends BaseResult {
    /**
     * Boxed Integer, so it is null when no code was set, unlike the int code in AddressListResult.
     */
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
        private int id;
        private List<DataBean.ListBean> list;
        private String name;
        private List<DataBean.ToolList> toolList;

        public int getId() {
            return id;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public List<DataBean.ToolList> getToolList() {
            return toolList;
        }

        public static class ListBean {
            /**
             * Typed with the nested DataBean of ChatRoleListResult, so any change to that class
             * changes what this field holds.
             */
            private ChatRoleListResult.DataBean chatRoleBean;
            private String content;
            private String description;
            private GptAppVOBean gptAppVO;
            private String icon;
            private int id;
            private String tag;
            private String title;

            public ChatRoleListResult.DataBean getChatRoleBean() {
                return chatRoleBean;
            }

            public String getContent() {
                return content;
            }

            public String getDescription() {
                return description;
            }

            public GptAppVOBean getGptAppVO() {
                return gptAppVO;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getTag() {
                return tag;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ToolList {
            private String description;
            private String icon;
            private String title;

            public String getDescription() {
                return description;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
