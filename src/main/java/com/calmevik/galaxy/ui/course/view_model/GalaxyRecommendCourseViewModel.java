/*
 * Loads one page of galaxy AI tutorials and hands it to the base view model's list handling.
 * getPageData first runs the base implementation, then requests the page using the inherited
 * pageSize. An OK reply is mapped into AiTutorialBean items and passed to setCommonList, while an
 * error code and a network failure both go to onDataFail.
 */
package com.calmevik.galaxy.ui.course.view_model;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.bean.AiTutorialBean;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.GalaxyAiTutorialstListResult;
import com.calmevik.galaxy.util.Constant;

import java.util.List;
import java.util.stream.Collectors;

public class GalaxyRecommendCourseViewModel extends BaseDidoViewModel {
    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        RetrofitRequest.getGalaxyAiTutorialsList(GalaxyAiTutorialstListResult.class, pageCurrent, pageSize, new RetrofitRequest.ResultHandler<GalaxyAiTutorialstListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(GalaxyAiTutorialstListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)){
                    // Records come wrapped in a page object, and each is copied with only title,
                    // content, image and website, so these beans carry no id, type or favorite
                    // status.
                    List<AiTutorialBean> val = result.getData().getRecords().stream().map(bean -> new AiTutorialBean(
                            bean.getTitle(),
                            bean.getContent(),
                            bean.getImgUrl(),
                            bean.getOfficialWebsite()
                    )).collect(Collectors.toList());
                    setCommonList(val);
                }else {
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
