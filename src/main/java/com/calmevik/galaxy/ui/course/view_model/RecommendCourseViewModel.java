/*
 * Loads the AI tutorial list for a page and passes it to the base view model's list handling.
 * After the base getPageData runs, the request uses the inherited pageSize. An OK code maps the
 * reply into AiTutorialBean items for setCommonList, and an error code or a network failure both
 * call onDataFail.
 */
package com.calmevik.galaxy.ui.course.view_model;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.bean.AiTutorialBean;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.AiTutorialstListResult;
import com.calmevik.galaxy.util.Constant;

import java.util.List;
import java.util.stream.Collectors;

public class RecommendCourseViewModel extends BaseDidoViewModel {
    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        RetrofitRequest.getAiTutorialsList(AiTutorialstListResult.class, pageCurrent, pageSize, new RetrofitRequest.ResultHandler<AiTutorialstListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(AiTutorialstListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    List<AiTutorialBean> val;
                    // Here the data is a plain list rather than a page wrapper, and each bean
                    // keeps id, type and favorite status alongside the display fields, so items
                    // built here can be identified by id, unlike the galaxy list.
                    val = result.getData().stream().map(bean -> new AiTutorialBean(
                            bean.getId(),
                            bean.getTitle(),
                            bean.getContent(),
                            bean.getImgUrl(),
                            bean.getOfficialWebsite(),
                            bean.getType(),
                            bean.getFavoritesStatus()
                    )).collect(Collectors.toList());

                    setCommonList(val);
                } else {
                    onDataFail();
                }

            }

            @Override
            public void onAfterFailure() {
                onDataFail();
            }
        });
    }
}
