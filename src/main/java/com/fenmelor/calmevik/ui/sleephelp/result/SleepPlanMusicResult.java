/*
 * Holds a reply listing plans under data.list and reuses SleepModulePageResult's PlanRespVO as the
 * element type, so both replies share one entry shape.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class SleepPlanMusicResult extends BaseResult {
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list.
         */
        private List<SleepModulePageResult.DataDao.ListDao.PlanRespVO> list;

        public List<SleepModulePageResult.DataDao.ListDao.PlanRespVO> getList() {
            return list;
        }
    }
}
