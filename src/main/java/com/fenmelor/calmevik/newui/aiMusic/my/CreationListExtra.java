/*
 * Holds a list of creation entries from the AI music creations result, read and replaced through a
 * plain getter and setter.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import com.fenmelor.calmevik.network.result.AiMusicCreationsResult;

import java.util.List;

public class CreationListExtra {
    private List<AiMusicCreationsResult.DataBean.ListBean> list;

    public List<AiMusicCreationsResult.DataBean.ListBean> getList() {
        return list;
    }

    public void setList(List<AiMusicCreationsResult.DataBean.ListBean> list) {
        this.list = list;
    }

}
