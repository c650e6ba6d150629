/*
 * Fetches one list of recommended products and posts it, converted to HomeListBean items, to
 * recommandList. It takes no page number and uses no paging state; an error code shows the server
 * message and a network failure does nothing, so in both cases the list keeps its previous value.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommodityListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.List;
import java.util.stream.Collectors;

public class OrderResultViewModel extends BaseViewModel {

    public final MutableLiveData<List<HomeListBean>> recommandList = new MutableLiveData<>();

    //获取推荐的商品列表
    public void getAllRecommendedCommodityList() {
        // Unlike the other requests here, the address is a relative path.
        RetrofitRequest.sendGetRequest("commodity/getRecommendedCommodityList", CommodityListResult.class, new RetrofitRequest.ResultHandler<CommodityListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommodityListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    List<HomeListBean> homeListBeanList = result.getData().stream()
                            .map(item -> new HomeListBean(item.getCommodityId(), item.getCoverImg(), item.getCommodityName(), item.getIntegrals(), item.getPrice(), item.getSalesVolume())
                            ).collect(Collectors.toList());
                    // The list is replaced whole on every successful response.
                    recommandList.setValue(homeListBeanList);

                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }
}
