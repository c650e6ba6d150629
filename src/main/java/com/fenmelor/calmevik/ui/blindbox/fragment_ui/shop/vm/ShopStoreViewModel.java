/*
 * Holds the state behind the shop's store screens and loads their data through RetrofitRequest:
 * banners, categories, commodity lists and details, user points, coupons, collect toggling and
 * three kinds of order submission. Each loading method starts an asynchronous request, and its
 * ResultHandler callback either publishes the payload into a LiveData field, which the UI reads
 * through the getters, or shows the server message as a toast. ObservableField members such as the
 * collected flag, address and pay type are written by the UI, and addOrCancelCollect also writes
 * the collected flag. Requests are never cancelled or sequenced against each other, so when a
 * method is called repeatedly, the last response to arrive decides what its field holds.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.InsertOrderRequest;
import com.fenmelor.calmevik.network.result.BannerPicResult;
import com.fenmelor.calmevik.network.result.ClassifyListResult;
import com.fenmelor.calmevik.network.result.CommodityDetailsResult;
import com.fenmelor.calmevik.network.result.CommodityListResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.InsertOrderResult;
import com.fenmelor.calmevik.network.result.UserIntegralMapResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.AddressBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.CouposListBean;
import com.fenmelor.calmevik.util.Constant;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class ShopStoreViewModel extends BaseDidoViewModel {
    /**
     * Starts with no value; addOrCancelCollect treats anything other than FALSE, including this
     * initial null, as already collected.
     */
    public ObservableField<Boolean> isShopCollected = new ObservableField<>();
    public ObservableField<AddressBean> addressBean = new ObservableField<>();
    /**
     * Private so writes go through setExpressFee, while observers subscribe through getExpressFee;
     * it holds no value until the first set.
     */
    private MutableLiveData<Float> expressFee = new MutableLiveData<>();

    public MutableLiveData<Boolean> integralsChecked = new MutableLiveData<>(false);//使用积分按钮是否点击
    public ObservableField<Integer> payTypeChecked = new ObservableField<>(2);
    public ObservableField<Boolean> isOutOfStock = new ObservableField<>(false);//是否已经售空

    public final MutableLiveData<String> sumPrice = new MutableLiveData<>();
    /**
     * Filled only by getCuponsList, which sets a list on every outcome, empty on an error code or
     * a failure, so observers can clear stale coupons.
     */
    public final MutableLiveData<List<CouposListBean.DataDao>> couponsListData = new MutableLiveData<>();

    // 加载首页图片轮播图数据
    private final MutableLiveData<List<DataBean>> bannerData;
    // 加载首页精品分类列表数据
    private final MutableLiveData<List<ClassifyListResult.DataDTO>> classifyListData;
    // 加载商品列表数据
    private final MutableLiveData<List<CommodityListResult.DataDTO>> commodityListData;
    private final MutableLiveData<UserIntegralMapResult.DataDTO> userIntegralMapData;
    private final MutableLiveData<CommodityDetailsResult.DataDTO> commodityDetailsData;
    private final MutableLiveData<InsertOrderResult> insertOrderData;
    /**
     * Set to true by both extractCommodity and insertVirtualOrder, so one observer handles success
     * from either call; nothing here ever sets it to false.
     */
    private final MutableResult<Boolean> insertFreeOrderData;

    {
        bannerData = new MutableLiveData<>();
        // Seeded with DataBean.getTestData4() so the banner has content to show before
        // getBannerPic replaces the list.
        bannerData.setValue(DataBean.getTestData4());
        classifyListData = new MutableLiveData<>();
        commodityListData = new MutableLiveData<>();
        userIntegralMapData = new MutableLiveData<>();
        commodityDetailsData = new MutableLiveData<>();
        insertOrderData = new MutableLiveData<>();
        insertFreeOrderData = new MutableResult<>();
    }

    public MutableResult<Boolean> getInsertFreeOrderData() {
        return insertFreeOrderData;
    }

    public MutableLiveData<InsertOrderResult> getInsertOrderData() {
        return insertOrderData;
    }

    public MutableLiveData<UserIntegralMapResult.DataDTO> getUserIntegralMapData() {
        return userIntegralMapData;
    }

    public MutableLiveData<List<DataBean>> getBannerData() {
        return bannerData;
    }

    public MutableLiveData<List<ClassifyListResult.DataDTO>> getClassifyListData() {
        return classifyListData;
    }

    public MutableLiveData<List<CommodityListResult.DataDTO>> getCommodityListData() {
        return commodityListData;
    }

    /**
     * Unboxes the Float, so setExpressFee must have run first; with no value yet the unboxing
     * throws NullPointerException.
     */
    public float getExpressFeeV() {
        return expressFee.getValue();
    }

    public MutableLiveData<Float> getExpressFee() {
        return expressFee;
    }

    /**
     * Uses setValue, which notifies observers synchronously and, per LiveData rules, must be
     * called on the main thread.
     */
    public void setExpressFee(float fee) {
        expressFee.setValue(fee);
    }

    public MutableLiveData<CommodityDetailsResult.DataDTO> getCommodityDetailsData() {
        return commodityDetailsData;
    }
    
    
    /**
     * Sends the request to the extractCommodity endpoint; on the OK code it signals success
     * through insertFreeOrderData with no payload, otherwise it toasts the server message. The
     * before and failure hooks are empty, so a transport failure produces no signal here.
     */
    public void extractCommodity(InsertOrderRequest insertOrderRequest) {
        RetrofitRequest.extractCommodity(insertOrderRequest, InsertOrderResult.class, new RetrofitRequest.ResultHandler<InsertOrderResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(InsertOrderResult insertOrderResult) {
                if (Objects.equals(insertOrderResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    insertFreeOrderData.postValue(true);
                } else {
                    ToastUtils.show(insertOrderResult.getMsg());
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

    /**
     * Handles results the same way as extractCommodity but calls the virtual-order endpoint, and
     * shares insertFreeOrderData with it, so the observer cannot tell which call succeeded.
     */
    public void insertVirtualOrder(InsertOrderRequest request) {
        RetrofitRequest.insertVirtualOrder(request, InsertOrderResult.class, new RetrofitRequest.ResultHandler<InsertOrderResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(InsertOrderResult insertOrderResult) {
                if (Objects.equals(insertOrderResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    insertFreeOrderData.postValue(true);
                } else {
                    ToastUtils.show(insertOrderResult.getMsg());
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

    /**
     * Unlike the other two order calls, posts the whole result whatever its code, leaving the
     * success check and any error message to the observer of insertOrderData.
     */
    public void insertOrder(InsertOrderRequest request) {
        RetrofitRequest.insertOrder(request, InsertOrderResult.class, new RetrofitRequest.ResultHandler<InsertOrderResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(InsertOrderResult setOrderResult) {
                insertOrderData.postValue(setOrderResult);
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void addOrCancelCollect(int commodityId) {
        RetrofitRequest.sendGetAddOrCancelCollect(commodityId, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult commonResult) {
                // Only code 200 counts as success; any other code toasts the server message and
                // leaves isShopCollected unchanged.
                if (commonResult.getCode() == 200) {
                    // The new state is derived from the local flag, not from the response: FALSE
                    // becomes true with a "collected" toast, while true or null becomes false with
                    // a "collection cancelled" toast.
                    if (Boolean.FALSE.equals(isShopCollected.get())) {
                        isShopCollected.set(true);
                        ToastUtils.show("收藏成功");
                    } else {
                        ToastUtils.show("取消收藏成功");
                        isShopCollected.set(false);
                    }
                } else {
                    ToastUtils.show(commonResult.getMsg());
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

    /**
     * 获取商品列表数据
     *
     * @param params 参数
     */
    public void getCommodityList(Map<String, String> params) {
        // Caller builds the full query map; the result replaces commodityListData, the same field
        // the int overload writes, so whichever response arrives last wins.
        RetrofitRequest.sendGetCommodityList(params, CommodityListResult.class
                , new RetrofitRequest.ResultHandler<CommodityListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommodityListResult commodityListResult) {
                        if (commodityListResult.getCode() == 200) {
                            commodityListData.postValue(commodityListResult.getData());
                        } else {
                            ToastUtils.show(commodityListResult.getMsg());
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

    public void getCommodityDetails(int commodityId) {
        RetrofitRequest.sendGetCommodityDetails(commodityId, CommodityDetailsResult.class
                , new RetrofitRequest.ResultHandler<CommodityDetailsResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommodityDetailsResult commodityDetailsResult) {
                        if (commodityDetailsResult.getCode() == 200) {
                            // Uses setValue, so observers receive the details synchronously inside
                            // the callback, which must therefore run on the main thread.
                            commodityDetailsData.setValue(commodityDetailsResult.getData());
                        } else {
                            ToastUtils.show(commodityDetailsResult.getMsg());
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

    /**
     * 获取分类列表数据
     */
    public void getClassifyList() {
        RetrofitRequest.sendGetRequest("https://api.store.example/mystery/classify/getClassifyList", ClassifyListResult.class,
                new RetrofitRequest.ResultHandler<ClassifyListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(ClassifyListResult result) {
                        // Code 4011 removes the stored "token" preference and toasts the message;
                        // any other code, OK or not, falls through and publishes the data when it
                        // is present.
                        if (result.getCode() == 4011) {
                            SharePreferenceUtils.remove(MyApplication.getInstance(), "token");
                            ToastUtils.show(result.getMsg());
                        } else {
                            List<ClassifyListResult.DataDTO> data = result.getData();
                            // A null list returns early, keeping whatever classifyListData already
                            // held.
                            if (data == null)
                                return;
                            classifyListData.postValue(data);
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

    /**
     * Loads banners and converts each server item into a DataBean carrying its image URL and a
     * type chosen from skipUrl, then replaces the seeded list.
     */
    public void getBannerPic() {
        RetrofitRequest.sendGetRequest("https://api.store.example/mystery/banner/getBannerList", BannerPicResult.class,
                new RetrofitRequest.ResultHandler<BannerPicResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BannerPicResult result) {
                        // Same 4011 handling as getClassifyList: the "token" preference is removed
                        // and nothing is posted.
                        if (result.getCode() == 4011) {
                            SharePreferenceUtils.remove(MyApplication.getInstance(), "token");
                            ToastUtils.show(result.getMsg());
                        } else {
                            Log.d("test", "图片轮播图获取：" + result.getMsg());
                            List<BannerPicResult.DataDTO> data = result.getData();
                            if (data == null)
                                return;

                            List<DataBean> beans = new ArrayList<>();
                            for (BannerPicResult.DataDTO datum : data) {
                                // A skipUrl of exactly "1" maps to type 2 and any other value,
                                // null included, to type 1; for example skipUrls "1", "0", null
                                // give types 2, 1, 1. The second DataBean argument is always null.
                                if (TextUtils.equals(datum.getSkipUrl(), "1")) {
                                    beans.add(new DataBean(datum.getBannerUrl(), null, 2));
                                } else {
                                    beans.add(new DataBean(datum.getBannerUrl(), null, 1));
                                }
                            }
                            // The whole mapped list replaces the banner data in one post, in
                            // server order; an empty server list posts an empty list and so clears
                            // the seeded banners.
                            bannerData.postValue(beans);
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

    /**
     * Fetches the user's points map and posts it on the OK code; any other code only toasts,
     * leaving the previous value in place.
     */
    public void getUserIntegralMap() {
        RetrofitRequest.sendGetRequest("https://api.store.example/mystery/user/getUserIntegralMap", UserIntegralMapResult.class
                , new RetrofitRequest.ResultHandler<UserIntegralMapResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(UserIntegralMapResult result) {
                        if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                            userIntegralMapData.postValue(result.getData());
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

    /**
     * 获取商品列表数据
     *
     * @param mallCategoryId 商品分类
     */
    public void getCommodityList(int mallCategoryId) {
        // Sends exactly two query parameters, both as strings; for example category 5 on page 1
        // gives mallCategoryId "5" and pageCurrent "1".
        Map<String, String> map = new HashMap<>();
        map.put("mallCategoryId", String.valueOf(mallCategoryId));
        // pageCurrent is inherited state read when the map is built, so the page must be set
        // before calling; a later change does not alter a request already sent.
        map.put("pageCurrent", String.valueOf(pageCurrent));
        RetrofitRequest.sendGetCommodityList(map, CommodityListResult.class
                , new RetrofitRequest.ResultHandler<CommodityListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommodityListResult result) {
                        // On an error code the list is left unchanged and only the message is
                        // shown.
                        if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            commodityListData.postValue(result.getData());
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

    /**
     * Loads the user's coupons and publishes only the usable ones, using setValue so the list
     * arrives synchronously on the callback thread.
     */
    public void getCuponsList() {
        RetrofitRequest.sendGetRequest("https://api.store.example/mystery/mallCoupon/getMallUserCouponList", CouposListBean.class
                , new RetrofitRequest.ResultHandler<CouposListBean>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CouposListBean couponsListBean) {
                        if (couponsListBean.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            final List<CouposListBean.DataDao> data = couponsListBean.getData();
                            //过滤，只保留 state 为 1 的优惠券
                            final List<CouposListBean.DataDao> collect = data.stream()
                                    .filter(item -> item.getState() == 1)
                                    .collect(Collectors.toList());
                            couponsListData.setValue(collect);
                        } else {
                            // An error code publishes an empty list before the toast, so a screen
                            // observing coupons never keeps entries from an earlier load.
                            couponsListData.setValue(new ArrayList<>());
                            ToastUtils.show(couponsListBean.getMsg());
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {
                        // A transport failure also publishes an empty list, making this the only
                        // method here whose failure hook updates state.
                        couponsListData.setValue(new ArrayList<>());
                    }
                });
    }
}
