/*
 * Loads one page of the user's favorited AI tutorials and publishes it through the list handling
 * inherited from BaseDidoViewModel. getPageData starts the request with the requested page and the
 * inherited pageSize. The anonymous handler maps each returned entry into an AiTutorialBean and
 * passes the list to setCommonList. A non-OK code and a transport failure both go to onDataFail,
 * so the screen gets the same failure path either way.
 */
package com.calmevik.galaxy.ui.mine.view_model;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.bean.AiTutorialBean;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.AiTutorialstListResult;
import com.calmevik.galaxy.util.Constant;

import java.util.List;
import java.util.stream.Collectors;

public class MyCollectionViewModel extends BaseDidoViewModel {
    @Override
    public void getPageData(int mPageCurrent) {
        super.getPageData(mPageCurrent);
        RetrofitRequest.getUserAiTutorialFavoritesList(AiTutorialstListResult.class, mPageCurrent, pageSize,new RetrofitRequest.ResultHandler<AiTutorialstListResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(AiTutorialstListResult tutorialResultBean) {
                if(tutorialResultBean.getCode().equals(Constant.NETWORK_RESULT_OK)){
                    // Fields are copied one to one into AiTutorialBean, including the favorite
                    // status, so each row reflects server state as of this request.
                    List list = tutorialResultBean.getData().stream().map(bean -> {
                        return new AiTutorialBean(Integer.valueOf(bean.getId()),bean.getTitle(),bean.getContent(),bean.getImgUrl(),bean.getOfficialWebsite(),bean.getType(),bean.getFavoritesStatus());
                    }).collect(Collectors.toList());
                    setCommonList(list);
                }else {
                    onDataFail();
                }
            }

            @Override
            public void onAfterFailure() {
                onDataFail();
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }
}
