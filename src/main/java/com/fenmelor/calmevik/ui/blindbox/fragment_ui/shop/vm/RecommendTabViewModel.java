/*
 * Offers two separate requests for a recommend tab: the product category list goes to
 * mallProductCategoryListLiveData, and the popular products go straight to the inherited
 * commonList. Neither takes a page number, and getPageData is not overridden, so paging triggers
 * neither request; the screen must call each one itself. Error codes toast the server message, and
 * both error codes and network failures call onDataFail, even for the category request.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.Category;
import com.fenmelor.calmevik.network.result.GetMallProductCategoryListResult;
import com.fenmelor.calmevik.network.result.GetPopularRecommendedCommodityListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class RecommendTabViewModel extends BaseDidoViewModel {

    public MutableLiveData<List<Category>> mallProductCategoryListLiveData = new MutableLiveData<>();

    public void getMallProductCategoryList() {
        RetrofitRequest.sendGetRequest("http://api.shop-service.example/mystery/mallProductCategory/getMallProductCategoryList", GetMallProductCategoryListResult.class, new RetrofitRequest.ResultHandler<GetMallProductCategoryListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetMallProductCategoryListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // The server's list is posted as it arrives, with no conversion.
                    mallProductCategoryListLiveData.setValue(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                    onDataFail();
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                onDataFail();
            }
        });
    }

    public void getPopularRecommendedCommodityList() {
        RetrofitRequest.sendGetRequest("http://api.shop-service.example/mystery/commodity/getPopularRecommendedCommodityList", GetPopularRecommendedCommodityListResult.class, new RetrofitRequest.ResultHandler<GetPopularRecommendedCommodityListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetPopularRecommendedCommodityListResult result) {

                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // commonList is set directly rather than through setCommonList, and each
                    // response replaces the whole list.
                    commonList.setValue(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                    // onDataFail runs for this list as well as for the category list, so a failed
                    // category request is reported the same way as a failed product request.
                    onDataFail();
                }

            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                onDataFail();
            }
        });
    }
}
