/*
 * Loads the products of one category page by page, through the paging path it inherits.
 * setMallProductCategoryId must run before paging starts, because getPageData sends the stored id
 * and the default is -1. Each successful page is converted to HomeListBean items, type included,
 * and handed to setCommonList; error codes and network failures both end in onDataFail.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommodityListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CategoryDisplayViewModel extends BaseDidoViewModel {

    private int mallProductCategoryId = -1;

    @Override
    public void getPageData(int pageNumber) {
        super.getPageData(pageNumber);
        getMallProductCategory(mallProductCategoryId, pageNumber);
    }

    public void setMallProductCategoryId(int mallProductCategoryId) {
        this.mallProductCategoryId = mallProductCategoryId;
    }

    //获取分类对应的商品列表
    public void getMallProductCategory(int mallProductCategoryId, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        // The category goes under the key mallProductCategoryId, and the page number under
        // pageCurrent.
        map.put("mallProductCategoryId", String.valueOf(mallProductCategoryId));
        map.put("pageCurrent", String.valueOf(pageNumber));

        RetrofitRequest.sendGetCommodityList(map, CommodityListResult.class, new RetrofitRequest.ResultHandler<CommodityListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommodityListResult result) {
                // The result's code must be non-null here, since equals is called on it.
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    List<HomeListBean> homeListBeanList = result.getData().stream()
                            .map(item -> new HomeListBean(item.getCommodityId(), item.getCoverImg(), item.getCommodityName(), item.getIntegrals(), item.getPrice(), item.getSalesVolume(), item.getType())
                            ).collect(Collectors.toList());
                    KLog.d("商品列表size = " + homeListBeanList.size());
                    // Only a successful code reaches setCommonList; an empty list still goes
                    // through it.
                    setCommonList(homeListBeanList);
                } else {
                    ToastUtils.show(result.getMsg());
                    // The server message is toasted, then onDataFail reports the failed page;
                    // network failures take only the onAfterFailure path below.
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
