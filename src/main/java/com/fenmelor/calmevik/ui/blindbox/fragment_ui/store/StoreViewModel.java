/*
 * Holds the store's LiveData and makes its network calls through RetrofitRequest, turning each
 * response into a value posted to one LiveData that a screen observes. Every request method
 * follows one pattern: a ResultHandler built on the application instance receives the parsed
 * result, checks its code, and either posts the data or shows the server message as a toast, while
 * its failure and before-result hooks do nothing. postValue may be called from any thread and
 * hands the value to observers on the main thread. The classify, banner and points requests handle
 * code 4011 by removing the stored "token" preference and showing the message instead of posting.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.store;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StoreViewModel extends ViewModel {

    /**
     * Seeded in the constructor, so the banner has items before getBannerPic returns.
     */
    private final MutableLiveData<List<DataBean>> bannerData = new MutableLiveData<>();

    //分类信息
    private final MutableLiveData<List<ClassifyListResult.DataDTO>> classifyListData;
    //商品信息
    private final MutableLiveData<List<CommodityListResult.DataDTO>> commodityListData;
    //积分信息
    private final MutableLiveData<UserIntegralMapResult.DataDTO> userIntegralMapData;
    private final MutableLiveData<CommodityDetailsResult.DataDTO> commodityDetailsData;

    private final MutableLiveData<CommonResult> addOrCancelCollectData;

    /**
     * insertOrder posts to insertOrderData and extractCommodity to insertFreeOrderData, so
     * observers can tell which call answered.
     */
    private final MutableLiveData<InsertOrderResult> insertOrderData;
    private final MutableLiveData<InsertOrderResult> insertFreeOrderData;

    public MutableLiveData<InsertOrderResult> getInsertFreeOrderData() {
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

    public MutableLiveData<CommonResult> getAddOrCancelCollectData() {
        return addOrCancelCollectData;
    }

    public MutableLiveData<CommodityDetailsResult.DataDTO> getCommodityDetailsData() {
        return commodityDetailsData;
    }

    /**
     * Every field except bannerData starts as null; StoreFragment's observers skip null, so
     * nothing shows for them until a request posts.
     */
    public StoreViewModel() {

        bannerData.setValue(DataBean.getTestData4());

        classifyListData = new MutableLiveData<>();
        classifyListData.setValue(null);

        commodityListData = new MutableLiveData<>();
        commodityListData.setValue(null);

        userIntegralMapData = new MutableLiveData<>();
        userIntegralMapData.setValue(null);

        commodityDetailsData = new MutableLiveData<>();
        commodityDetailsData.setValue(null);

        addOrCancelCollectData = new MutableLiveData<>();
        addOrCancelCollectData.setValue(null);

        insertOrderData = new MutableLiveData<>();
        insertOrderData.setValue(null);

        insertFreeOrderData = new MutableLiveData<>();
        insertFreeOrderData.setValue(null);
    }

    /**
     * The result is posted whatever its code, so observers must inspect it themselves.
     */
    public void extractCommodity(InsertOrderRequest insertOrderRequest) {
        RetrofitRequest.extractCommodity(insertOrderRequest, InsertOrderResult.class, new RetrofitRequest.ResultHandler<InsertOrderResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(InsertOrderResult insertOrderResult) {
                insertFreeOrderData.postValue(insertOrderResult);
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * Like extractCommodity, the result is posted unchecked, but to insertOrderData.
     */
    public void insertOrder(InsertOrderRequest insertOrderRequest) {
        RetrofitRequest.insertOrder(insertOrderRequest, InsertOrderResult.class, new RetrofitRequest.ResultHandler<InsertOrderResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(InsertOrderResult insertOrderResult) {
                insertOrderData.postValue(insertOrderResult);
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * Only a code-200 reply is posted; any other code shows its message and leaves
     * addOrCancelCollectData unchanged.
     */
    public void addOrCancelCollect(int commodityId) {
        RetrofitRequest.sendGetAddOrCancelCollect(commodityId, CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonResult commonResult) {
                        if (commonResult.getCode() == 200) {
                            addOrCancelCollectData.postValue(commonResult);
                        } else {
                            ToastUtils.show(commonResult.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    /**
     * The map is sent as the list query; a code-200 reply posts its page list, which StoreFragment
     * appends, or treats as the end of the list when it is empty, and any other code shows the
     * message instead.
     */
    public void getCommodityList(Map<String, String> stringStringMap) {
        RetrofitRequest.sendGetCommodityList(stringStringMap,
                CommodityListResult.class,
                new RetrofitRequest.ResultHandler<CommodityListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommodityListResult commodityListResult) {
                        if (commodityListResult.getCode() == 200) {
                            commodityListData.postValue(commodityListResult.getData());
                        } else {
                            ToastUtils.show(commodityListResult.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    /**
     * Code 200 posts the detail data; any other code shows the message and posts nothing.
     */
    public void getCommodityDetails(int commodityId) {
        RetrofitRequest.sendGetCommodityDetails(commodityId,
                CommodityDetailsResult.class,
                new RetrofitRequest.ResultHandler<CommodityDetailsResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommodityDetailsResult commodityDetailsResult) {
                        if (commodityDetailsResult.getCode() == 200) {
                            commodityDetailsData.postValue(commodityDetailsResult.getData());
                        } else {
                            ToastUtils.show(commodityDetailsResult.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    /**
     * No code-200 check here: any code other than 4011 whose data is non-null is posted.
     */
    public void getClassifyList() {
        RetrofitRequest.sendGetRequest("http://api.store-backend.example/mystery/classify/getClassifyList",
                ClassifyListResult.class,
                new RetrofitRequest.ResultHandler<ClassifyListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(ClassifyListResult classifyListResult) {
                        if (classifyListResult.getCode() == 4011) {
                            SharePreferenceUtils.remove(MyApplication.getInstance(), "token");
                            ToastUtils.show(classifyListResult.getMsg());
                            return;
                        }

                        List<ClassifyListResult.DataDTO> dataDTOList = classifyListResult.getData();
                        if (dataDTOList == null) return;
                        // StoreFragment keeps only the first list it receives from here.
                        classifyListData.postValue(dataDTOList);
                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    /**
     * Maps each banner entry to a DataBean carrying its image URL and a view type; e.g. entries
     * with skipUrl "1" and "0" become types 2 and 1, and StoreFragment's banner reacts to clicks
     * only on type 2.
     */
    public void getBannerPic() {
        RetrofitRequest.sendGetRequest("http://api.store-backend.example/mystery/banner/getBannerList",
                BannerPicResult.class,
                new RetrofitRequest.ResultHandler<BannerPicResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BannerPicResult bannerPicResult) {
                        if (bannerPicResult.getCode() == 4011) {
                            SharePreferenceUtils.remove(MyApplication.getInstance(), "token");
                            ToastUtils.show(bannerPicResult.getMsg());
                            return;
                        }

                        Log.d("test", "图片轮播图获取：" + bannerPicResult.getMsg());

                        List<BannerPicResult.DataDTO> dataDTOList = bannerPicResult.getData();
                        // Null data leaves the seeded list in place, while a non-null empty list
                        // is posted and StoreFragment ignores it.
                        if (dataDTOList == null) return;

                        List<DataBean> testDataBeans = new ArrayList<>();

                        for (BannerPicResult.DataDTO dataDTO :
                                dataDTOList) {
                            // TextUtils.equals accepts a null skipUrl, which falls to type 1.
                            if (TextUtils.equals(dataDTO.getSkipUrl(), "1")) {
                                testDataBeans.add(new DataBean(dataDTO.getBannerUrl(), null, 2));
                            } else {
                                testDataBeans.add(new DataBean(dataDTO.getBannerUrl(), null, 1));

                            }
                        }
                        bannerData.postValue(testDataBeans);
                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    /**
     * Only code 200 posts the points data; codes other than 200 and 4011 are dropped without a
     * message.
     */
    public void getUserIntegralMap() {
        RetrofitRequest.sendGetRequest("http://api.store-backend.example/mystery/user/getUserIntegralMap",
                UserIntegralMapResult.class,
                new RetrofitRequest.ResultHandler<UserIntegralMapResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(UserIntegralMapResult userIntegralMapResult) {
                        if (userIntegralMapResult.getCode() == 4011) {
                            SharePreferenceUtils.remove(MyApplication.getInstance(), "token");
                            ToastUtils.show(userIntegralMapResult.getMsg());
                            return;
                        }

                        if (userIntegralMapResult.getCode() == 200) {
                            userIntegralMapData.postValue(userIntegralMapResult.getData());
                        }
                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }


}
