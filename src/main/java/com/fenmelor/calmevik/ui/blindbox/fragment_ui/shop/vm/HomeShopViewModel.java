/*
 * Backs the shop home screen: a fixed top menu of five shortcuts set in the constructor, and three
 * separate requests that fill the banners, the category options and the paged product list.
 * Banners and categories are posted to their own LiveData fields; products go through the
 * inherited paging path, where getPageData fetches a page of all products and passes it to
 * setCommonList. Failures of the banner and category requests are ignored, while product failures
 * go to onDataFail.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BannerPicResult;
import com.fenmelor.calmevik.network.result.CategoryListResult;
import com.fenmelor.calmevik.network.result.CommodityListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class HomeShopViewModel extends BaseDidoViewModel {
    public final MutableLiveData<List<TopMenuBean>> topIconList = new MutableLiveData<>();
    public final MutableLiveData<List<TopMenuBean>> optionList = new MutableLiveData<>();
    public final MutableLiveData<List<DataBean>> bannerData = new MutableLiveData<>();

    public HomeShopViewModel() {
        // Pull-to-refresh is off and load-more is on, 20 items per page.
        enableRefresh.set(false);
        enableLoadMore.set(true);
        pageSize = 20;
        List<TopMenuBean> topMenus = new ArrayList<>();
        // The menu entries use local drawables with an unread count of 0; this class sets the list
        // only here.
        topMenus.add(new TopMenuBean(R.drawable.ic_shop_order, "订单", 0));
        topMenus.add(new TopMenuBean(R.drawable.ic_shop_like, "收藏", 0));
        topMenus.add(new TopMenuBean(R.drawable.ic_shop_addr, "地址", 0));
        topMenus.add(new TopMenuBean(R.drawable.ic_shop_customer, "客服", 0));
        topMenus.add(new TopMenuBean(R.drawable.ic_shop_gold, "金砖", 0));
        topIconList.setValue(topMenus);
    }

    @Override
    public void getPageData(int pageNumber) {
        super.getPageData(pageNumber);
        getAllCommodityList(pageNumber);
    }

    //获取轮播图
    public void getBannerPic() {
        String url = "http://api.shop-service.example/mystery/banner/getMallBannerList";

        RetrofitRequest.sendGetRequest(url, BannerPicResult.class, new RetrofitRequest.ResultHandler<BannerPicResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BannerPicResult result) {
                List<BannerPicResult.DataDTO> data = result.getData();
                // A null data list returns without posting, so observers keep the previous
                // banners.
                if (data == null) return;
                List<DataBean> results = new ArrayList<>();
                for (BannerPicResult.DataDTO datum : data) {
                    String skipUrl = datum.getSkipUrl();
                    // skipType sets the DataBean type: "1" gives 1, "2" gives 2 when skipUrl is
                    // "1" and 3 otherwise, "3" gives 3, and any other skipType is dropped. For
                    // example skipType "2" with skipUrl "5" yields type 3. skipUrl is only
                    // compared here; each DataBean gets null as its second argument.
                    if (TextUtils.equals(datum.getSkipType(), "1")) {
                        //纯图片
                        results.add(new DataBean(datum.getBannerUrl(), null, 1));
                    } else if (TextUtils.equals(datum.getSkipType(), "2")) {
                        //链接地址
                        if (TextUtils.equals(skipUrl, "1")) {
                            results.add(new DataBean(datum.getBannerUrl(), null, 2));
                        } else {
                            results.add(new DataBean(datum.getBannerUrl(), null, 3));
                        }

                    } else if (TextUtils.equals(datum.getSkipType(), "3")) {
                        //商品详情
                        results.add(new DataBean(datum.getBannerUrl(), null, 3));
                    }
                }
                // The whole list replaces the previous value, even when every entry was dropped
                // and it is empty.
                bannerData.setValue(results);

            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });

    }

    //获取分类列表
    public void getClassifyList() {
        String url = "http://api.shop-service.example/mystery/mallCategory/getMallCategoryList";

        RetrofitRequest.sendGetRequest(url, CategoryListResult.class, new RetrofitRequest.ResultHandler<CategoryListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CategoryListResult result) {

                // Only a successful code posts the categories; any other code leaves optionList as
                // it was and shows no message.
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    List<CategoryListResult.DataDao> data = result.getData();
                    // Each category's redirectType is stored in TopMenuBean.isBlind and its image
                    // in iconUrl, through the four-argument constructor.
                    List<TopMenuBean> categoryList = data.stream().map(item -> new TopMenuBean(item.getId(), item.getMallCategoryImg(),
                            item.getMallCategoryName(), item.getRedirectType())).collect(Collectors.toList());
                    KLog.d("list.size = " + categoryList.size());
                    optionList.setValue(categoryList);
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

    //获取全部商品列表数据
    public void getAllCommodityList(int pageNumber) {
        Map<String, String> map = new HashMap<>();
        // Category -1 is sent under mallCategoryId to ask for products across categories.
        map.put("mallCategoryId", "-1");
        map.put("pageCurrent", String.valueOf(pageNumber));

        RetrofitRequest.sendGetCommodityList(map, CommodityListResult.class, new RetrofitRequest.ResultHandler<CommodityListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommodityListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // The six-argument constructor is used, so these items have a null type.
                    List<HomeListBean> homeListBeanList = result.getData().stream()
                            .map(item -> new HomeListBean(item.getCommodityId(), item.getCoverImg(), item.getCommodityName(), item.getIntegrals(), item.getPrice(), item.getSalesVolume())
                            ).collect(Collectors.toList());
                    KLog.d("商品列表size = " + homeListBeanList.size());
                    setCommonList(homeListBeanList);
                } else {
                    ToastUtils.show(result.getMsg());
                    // An error code is toasted and then reported through onDataFail, like a
                    // network failure.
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
