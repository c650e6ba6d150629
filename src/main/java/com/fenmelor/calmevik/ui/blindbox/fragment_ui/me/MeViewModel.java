/*
 * Holds the LiveData for the "me" area and its sub-screens and fills it from network calls made
 * through RetrofitRequest. Most request methods post only when the response code means success and
 * otherwise show the server message as a toast, so their observers see successful results only.
 * The collection list and the user summary handle code 4011 by deleting the stored token and drop
 * other non-200 codes silently. Results are delivered with postValue, so callbacks may run on any
 * thread, while the constructor's setValue(null) calls must run on the main thread.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.AddMessageRequest;
import com.fenmelor.calmevik.network.request.InsertFeedbackRequest;
import com.fenmelor.calmevik.network.result.CollectListResult;
import com.fenmelor.calmevik.network.result.CommodityDetailsResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.UploadFileResult;
import com.fenmelor.calmevik.network.result.UserCouponListResult;
import com.fenmelor.calmevik.network.result.UserIntegralMapResult;
import com.fenmelor.calmevik.network.result.WarehouseListResult;
import com.fenmelor.calmevik.util.Constant;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeViewModel extends BaseDidoViewModel {

    /**
     * Receives the whole WarehouseListResult, while most fields here receive only the data part of
     * a response.
     */
    private MutableLiveData<WarehouseListResult> warehouseListResultData;

    /**
     * Field initializers run before this body, so userIntegralMapData already exists when it is
     * set to null. The other final fields are assigned here, and most start at null, which
     * observers such as MeFragment's skip with a null check.
     */
    public MeViewModel() {
        userIntegralMapData.setValue(null);
        collectListResultData = new MutableLiveData<>();
        collectListResultData.setValue(null);
        collectListAdapterResultData = new MutableLiveData<>();
        collectListAdapterResultData.setValue(null);
        pickUpAdapterResultData = new MutableLiveData<>();
        pickUpAdapterResultData.setValue(null);
        // addOrCancelCollectData and uploadFileLiveData are MutableResult instances and get no
        // initial value.
        addOrCancelCollectData = new MutableResult<>();
        commodityDetailsData = new MutableLiveData<>();
        commodityDetailsData.setValue(null);
        userCouponListResultData = new MutableLiveData<>();
        userCouponListResultData.setValue(null);
        addMessageData = new MutableLiveData<>();
        addMessageData.setValue(null);
        insertFeedbackData = new MutableLiveData<>();
        insertFeedbackData.setValue(null);
        warehouseListResultData = new MutableLiveData<>();
        warehouseListResultData.setValue(null);
    }

    /**
     *
     * 提交意见反馈
     * */
    private final MutableLiveData<CommonResult> insertFeedbackData;
    private final MutableLiveData<CommonResult> addMessageData;
    public MutableLiveData<CommonResult> getInsertFeedbackData() { return insertFeedbackData; }
    public void insertFeedback(InsertFeedbackRequest insertFeedbackRequest){
        // Code 200 posts the whole result; any other code shows the server message and leaves the
        // LiveData unchanged. The before and failure hooks do nothing.
        RetrofitRequest.insertFeedback(insertFeedbackRequest,CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()){
            @Override
            public void onResult(CommonResult result) {
                if (result.getCode()==200){
                    insertFeedbackData.postValue(result);
                }else {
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
     *
     * 添加消息留言
     * */
    public MutableLiveData<CommonResult> getAddMessageData() { return addMessageData; }
    /**
     * Same pattern as insertFeedback; MeFragment's observer relies on only successful results
     * being posted here before it closes its dialog.
     */
    public void addMessage(AddMessageRequest addMessageRequest){
        RetrofitRequest.addMessage(addMessageRequest,CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()){
            @Override
            public void onResult(CommonResult result) {
               if (result.getCode()==200){
                   addMessageData.postValue(result);
               }else {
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
     *
     * 用户优惠券列表
     * */
    private final MutableLiveData<List<UserCouponListResult.DataDTO>> userCouponListResultData;
    public MutableLiveData<List<UserCouponListResult.DataDTO>> getUserCouponListResultData() { return userCouponListResultData; }

    public void getUserCouponList(int couponType){
        // couponType is passed through as given; on success only the list inside the response is
        // posted.
        RetrofitRequest.getUserCouponList(couponType,UserCouponListResult.class, new RetrofitRequest.ResultHandler<UserCouponListResult>(MyApplication.getInstance()){
            @Override
            public void onResult(UserCouponListResult result) {
                if (result.getCode()==200){
                    userCouponListResultData.postValue(result.getData());
                }else {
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
     *
     * 获取商品详情
     * */
    private final MutableLiveData<CommodityDetailsResult.DataDTO> commodityDetailsData;
    public MutableLiveData<CommodityDetailsResult.DataDTO> getCommodityDetailsData() { return commodityDetailsData; }

    public void getCommodityDetails(int productId){
        // On success only the detail data object is posted, not the surrounding result.
        RetrofitRequest.sendGetCommodityDetails(productId, CommodityDetailsResult.class, new RetrofitRequest.ResultHandler<CommodityDetailsResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommodityDetailsResult result) {
                if (result.getCode()==200){
                    commodityDetailsData.postValue(result.getData());
                }else {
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
     *
     * 添加或取消商品收藏
     * */
    private final MutableResult<Pair<CommonResult,Integer>> addOrCancelCollectData;
    public MutableResult<Pair<CommonResult,Integer>> getAddOrCancelCollectData(){return addOrCancelCollectData;}

    /**
     * Posts a Pair whose second item is null, which marks a toggle that came from outside a list
     * row.
     */
    public void addOrCancelCollect(int productId){
        RetrofitRequest.sendGetAddOrCancelCollect(productId, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult result) {
                if (result.getCode()==200){
                    addOrCancelCollectData.postValue(Pair.create(result,null));
                }else {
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
     * Carries the tapped row position as the Pair's second item so a list observer can update that
     * row; for example, a toggle at position 3 posts (result, 3).
     */
    public void addOrCancelCollect(int productId,int clickPosition){
        RetrofitRequest.sendGetAddOrCancelCollect(productId, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult result) {
                if (result.getCode() == 200) {
                    addOrCancelCollectData.postValue(Pair.create(result, clickPosition));
                }else {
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
     *
     * 获取收藏列表
     * */
    private final MutableLiveData<List<CollectListResult.DataDTO>> collectListResultData;
    private final MutableLiveData<List<CollectListResult.DataDTO>> collectListAdapterResultData;
    private final MutableLiveData<List<WarehouseListResult.DataDTO>> pickUpAdapterResultData;

    public MutableLiveData<List<WarehouseListResult.DataDTO>> getPickUpAdapterResultData() { return pickUpAdapterResultData; }

    public MutableLiveData<List<CollectListResult.DataDTO>> getCollectListResultData() { return collectListResultData; }
    public MutableLiveData<List<CollectListResult.DataDTO>> getCollectListAdapterResultData() { return collectListAdapterResultData; }

    public void getCollectList(int pageCurrent){
        RetrofitRequest.getCollectList(pageCurrent, CollectListResult.class, new RetrofitRequest.ResultHandler<CollectListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CollectListResult result) {
               // Code 4011 removes the saved token and shows the message. Codes other than 4011
               // and 200 are ignored with no toast.
               if (result.getCode() == 4011){
                   SharePreferenceUtils.remove(MyApplication.getInstance(), "token");
                   ToastUtils.show(result.getMsg());
               }else if (result.getCode()==200){
                   collectListResultData.postValue(result.getData());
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
 * 我的界面
 *
 * 获取个人用户信息
 * */
    private final MutableLiveData<UserIntegralMapResult.DataDTO> userIntegralMapData = new MutableLiveData<>();

    public MutableLiveData<UserIntegralMapResult.DataDTO> getUserIntegralMapData() { return userIntegralMapData; }
     /**
      * Called by MeFragment on creation and on every resume. On success only the data object is
      * posted, and the fragment null-checks it before updating the header.
      */
     public void getUserIntegralMap(){
    RetrofitRequest.sendGetRequest("https://app.api.example/mystery/user/getUserIntegralMap", UserIntegralMapResult.class, new RetrofitRequest.ResultHandler<UserIntegralMapResult>(MyApplication.getInstance()) {
         @Override
         public void onResult(UserIntegralMapResult result) {
             if (result.getCode() == 4011){
                 SharePreferenceUtils.remove(MyApplication.getInstance(), "token");
                 ToastUtils.show(result.getMsg());
             }else if (result.getCode()==200){
                 userIntegralMapData.postValue(result.getData());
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
     *
     * 获取用户仓库
     * */
    private final MutableResult<UploadFileResult> uploadFileLiveData = new MutableResult<>();
    public MutableResult<UploadFileResult> getUploadFileLiveData() { return uploadFileLiveData; }
    public MutableLiveData<WarehouseListResult> getWarehouseListResultData() { return warehouseListResultData; }
    /**
     * The query map is passed on as given, and on success the full result is posted.
     */
    public void getWarehouseList(Map<String, String> map) {
        RetrofitRequest.getWarehouseList(map,WarehouseListResult.class, new RetrofitRequest.ResultHandler<WarehouseListResult>(MyApplication.getInstance()){
            @Override
            public void onResult(WarehouseListResult result) {
                if (result.getCode() == 200) {
                    warehouseListResultData.postValue(result);
                }else {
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
    public void uploadMultiFile(Map<String, String> paramsMap, ArrayList<String> fileKeyList, ArrayList<File> fileList) {
        // Unlike the other calls, this result's code is compared with equals against
        // Constant.NETWORK_RESULT_OK, so getCode here returns a reference type rather than an int.
        RetrofitRequest.uploadMultiFile(paramsMap, fileKeyList, fileList, UploadFileResult.class,
                new RetrofitRequest.ResultHandler<UploadFileResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(UploadFileResult uploadFileResult) {
                        if (uploadFileResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            uploadFileLiveData.postValue(uploadFileResult);
                        } else {
                            // A non-OK code posts nothing and calls showContentUi from the base
                            // class instead.
                            showContentUi();
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    // The only handler in this class that reacts to a failure; in every other call
                    // onAfterFailure is empty.
                    @Override
                    public void onAfterFailure() {
                        showContentUi();
                    }
                });
    }
}
