/*
 * Loads one page of shop commodities for a category, optionally filtered by name, and hands them
 * to the paging support inherited from BaseDidoViewModel. getPageData passes the page number,
 * together with the stored category id, to getCommodityList, and each server item is turned into a
 * HomeListBean before setCommonList. setMallCategoryId and setCommodityName only store values, so
 * they must be called before a page load for the filters to apply.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm;

import android.text.TextUtils;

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

public class ShopClassifyCommodityViewModel extends BaseDidoViewModel {

    /**
     * -1 is sent unchanged when no category has been set.
     */
    private int mallCategoryId = -1;
    private String commodityName = "";

    public ShopClassifyCommodityViewModel() {
        // pageSize is inherited from the base class; this screen asks for 20 items per page.
        pageSize = 20;
    }

    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);

        getCommodityList(mallCategoryId, pageCurrent);
    }

    public void setMallCategoryId(int mallCategoryId) {
        this.mallCategoryId = mallCategoryId;
    }

    public void setCommodityName(String commodityName) { this.commodityName = commodityName; }

    public void getCommodityList(int mallCategoryId, int pageCurrent) {
        Map<String, String> params = new HashMap<>();
        params.put("mallCategoryId", String.valueOf(mallCategoryId));
        params.put("pageCurrent", String.valueOf(pageCurrent));
        // An empty or null name leaves the key out entirely, so the request carries no name
        // filter.
        if (!TextUtils.isEmpty(commodityName))
            params.put("commodityName", commodityName);

        RetrofitRequest.sendGetCommodityList(params,
                CommodityListResult.class,

                new RetrofitRequest.ResultHandler<CommodityListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommodityListResult result) {
                        if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            // Every item must carry commodityId, integrals, price and salesVolume,
                            // since each is unboxed with intValue() while building the
                            // HomeListBean.
                            List<HomeListBean> list = result.getData().stream()
                                    .map(bean -> new HomeListBean(bean.getCommodityId().intValue(), bean.getCoverImg(), bean.getCommodityName()
                                            , bean.getIntegrals().intValue(), bean.getPrice().intValue(), bean.getSalesVolume().intValue()))
                                    .collect(Collectors.toList());

                            KLog.d("商品列表size = " + list.size());
                            setCommonList(list);

                        } else {
                            // Both a non-OK code and a transport failure end in onDataFail, so the
                            // base class is told that the page failed in either case.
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
}
