/*
 * Backs the blind-box home screen by turning network calls into LiveData that the screen observes.
 * Each public fetch method gives RetrofitRequest a ResultHandler whose onResult checks the
 * response code and, on 200, posts the payload into one field. Nothing is returned directly, so
 * callers observe the matching getter's LiveData and wait for the post. The box calls toast any
 * non-200 message, while the coupon, config and rolling-item calls react only to 200 and 4011;
 * 4011 removes the stored "token" preference and shows a toast. Failures reach empty hooks and
 * leave every field at its last value.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.bean.CouponDialogRecyBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.AddReceiveCouponBody;
import com.fenmelor.calmevik.network.result.BoxDetailsResult;
import com.fenmelor.calmevik.network.result.BoxListResult;
import com.fenmelor.calmevik.network.result.BoxPriceListResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.LuxuryCouponListResult;
import com.fenmelor.calmevik.network.result.RollingCommodityResult;
import com.fenmelor.calmevik.network.result.StayReceiveCouponListResult;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.List;
import java.util.Map;

public class HomepageViewModel extends ViewModel {

    /**
     * Holds the whole SystemConfigResult, not just its data part, so observers read the code and
     * message too.
     */
    private final MutableLiveData<SystemConfigResult> systemConfigResultData = new MutableLiveData<>();
    private final MutableLiveData<List<RollingCommodityResult.DataDTO>> getRollingCommodityData = new MutableLiveData<>();
    /**
     * Only ever holds the fixed text set in the constructor; no fetch method writes it.
     */
    private final MutableLiveData<String> mText;
    private final MutableLiveData<List<BoxListResult.DataDTO>> boxListData;
    private final MutableLiveData<BoxDetailsResult.DataDTO> BoxDetailsData;
    /**
     * The two coupon lists hold CouponDialogRecyBean items taken straight from each result's
     * getData().
     */
    private final MutableLiveData<List<CouponDialogRecyBean>> stayReceiveCouponListResultData;

    /**
     * Getters hand out the MutableLiveData itself, so a caller could also set values; the fetch
     * methods are the only writers shown here.
     */
    public MutableLiveData<CommonResult> getAddReceiveCouponData() {
        return addReceiveCouponData;
    }

    public MutableLiveData<List<CouponDialogRecyBean>> getStayReceiveCouponListResultData() {
        return stayReceiveCouponListResultData;
    }

    public MutableLiveData<List<BoxPriceListResult.DataDTO>> getBoxPriceListResultData() {
        return boxPriceListResultData;
    }

    public MutableLiveData<List<CouponDialogRecyBean>> getLuxuryCouponListResultData() {
        return luxuryCouponListResultData;
    }

    /**
     * Final fields may be declared after the getters that read them; Java only requires them to be
     * assigned by the end of the constructor.
     */
    private final MutableLiveData<List<CouponDialogRecyBean>> luxuryCouponListResultData;


    public MutableLiveData<List<BoxListResult.DataDTO>> getBoxListData() {
        return boxListData;
    }

    public MutableLiveData<BoxDetailsResult.DataDTO> getBoxDetailsData() {
        return BoxDetailsData;
    }
    /**
     * Unlike the list fields, this holds the whole CommonResult of a successful claim, so
     * observers see its code and message.
     */
    private final MutableLiveData<CommonResult> addReceiveCouponData;
    private final MutableLiveData<List<BoxPriceListResult.DataDTO>> boxPriceListResultData;

    /**
     * Every final field without an initializer must be assigned here.
     */
    public HomepageViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");

        boxListData = new MutableLiveData<>();
        // setValue, unlike postValue, must run on the main thread, so the view model has to be
        // created there. Setting null explicitly makes the field hold a value, so an observer
        // added before any fetch is called with null first and must handle it.
        boxListData.setValue(null);

        BoxDetailsData = new MutableLiveData<>();
        BoxDetailsData.setValue(null);

        stayReceiveCouponListResultData = new MutableLiveData<>();
        stayReceiveCouponListResultData.setValue(null);

        luxuryCouponListResultData = new MutableLiveData<>();
        luxuryCouponListResultData.setValue(null);

        addReceiveCouponData = new MutableLiveData<>();
        addReceiveCouponData.setValue(null);

        boxPriceListResultData = new MutableLiveData<>();
        boxPriceListResultData.setValue(null);

    }

    public LiveData<String> getText() {
        return mText;
    }

    /**
     *  getBoxPriceList
     */
    public void getBoxPriceList(int id) {
        // Asynchronous: returns at once, and the price list reaches observers later through
        // boxPriceListResultData.
        RetrofitRequest.getBoxPriceList(
                id,
                BoxPriceListResult.class,
                new RetrofitRequest.ResultHandler<BoxPriceListResult>(MyApplication.getInstance()) {// Use application scope context
                    @Override
                    public void onResult(BoxPriceListResult result) {
                        // Any code other than 200, including 4011, only shows the server message;
                        // the stored list is left unchanged.
                        if (result.getCode() == 200){
                            // postValue can be called from any thread and is delivered on the main
                            // thread; if several posts happen before delivery, only the last is
                            // seen.
                            boxPriceListResultData.postValue(result.getData());
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    // Both hooks are empty, so a failed request changes no LiveData and shows no
                    // message here.
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                }
        );
    }

    /**
     * getBoxList
     */
    public void getBoxList(Map map) {
        // The map is passed on unchanged as the request parameters; this method reads none of its
        // keys.
        RetrofitRequest.getBoxList(
                map,
                BoxListResult.class,
                new RetrofitRequest.ResultHandler<BoxListResult>(MyApplication.getInstance()) {// Use application scope context
                    @Override
                    public void onResult(BoxListResult boxListResult) {
                        // A 200 whose data is null still posts null, which observers see the same
                        // way as the constructor's initial value.
                        if (boxListResult.getCode() == 200){
                            boxListData.postValue(boxListResult.getData());
                        } else {
                            ToastUtils.show(boxListResult.getMsg());
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                }
        );
    }

    /**
     * getBoxDetails
     */
    public void getBoxDetails(String id) {
        // The id is a String here but an int in getBoxPriceList; each is passed through unchanged.
        RetrofitRequest.getBoxDetails(
                id,
                BoxDetailsResult.class,
                new RetrofitRequest.ResultHandler<BoxDetailsResult>(MyApplication.getInstance()) {// Use application scope context
                    @Override
                    public void onResult(BoxDetailsResult result) {
                        if (result.getCode() == 200){
                            BoxDetailsData.postValue(result.getData());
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
                }
        );
    }

    /**
     * getStayReceiveCoupon
     * */
    public void getStayReceiveCoupon() {
        // Fetches the coupons waiting to be claimed, with no parameters, by a plain GET to a fixed
        // address.
        RetrofitRequest.sendGetRequest(
                "https://app.shop.example/mystery/coupon/getStayReceiveCouponList",
                StayReceiveCouponListResult.class,
                new RetrofitRequest.ResultHandler<StayReceiveCouponListResult>(MyApplication.getInstance()) {// Use application scope context
                    @Override
                    public void onResult(StayReceiveCouponListResult result) {
                        // 4011 clears the saved "token" preference and shows the message; any
                        // other non-200 code is ignored without a toast, leaving the list as it
                        // was.
                        if (result.getCode() == 4011) {
                            SharePreferenceUtils.remove(MyApplication.getInstance(),"token");
                            ToastUtils.show(result.getMsg());
                        }else if (result.getCode() == 200){
                            stayReceiveCouponListResultData.postValue(result.getData());
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                }
        );
    }

    /**
     * getLuxuryCoupon
     * */
    public void getLuxuryCoupon() {
        // Same flow as getStayReceiveCoupon, but the list goes to luxuryCouponListResultData.
        RetrofitRequest.sendGetRequest(
                "https://app.shop.example/mystery/coupon/getLuxuryCouponList",
                LuxuryCouponListResult.class,
                new RetrofitRequest.ResultHandler<LuxuryCouponListResult>(MyApplication.getInstance()) {// Use application scope context
                    @Override
                    public void onResult(LuxuryCouponListResult result) {
                        if (result.getCode() == 4011) {
                            SharePreferenceUtils.remove(MyApplication.getInstance(),"token");
                            ToastUtils.show(result.getMsg());
                        }else if (result.getCode() == 200){
                            luxuryCouponListResultData.postValue(result.getData());
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                }
        );
    }

    /**
     * addReceiveCoupon
     * */
    public void addReceiveCoupon(AddReceiveCouponBody body) {
        // Sends the claim body; a success is reported only by a new value in addReceiveCouponData.
        RetrofitRequest.addReceiveCoupon(
                body,
                CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {// Use application scope context
                    @Override
                    public void onResult(CommonResult result) {
                        // getCode() is compared with null, so it returns a boxed Integer; this
                        // check stops the later == comparisons from unboxing null. A null result
                        // or code does nothing.
                        if (result == null || null == result.getCode()){
                        }else {
                            if (result.getCode() == 4011){
                                SharePreferenceUtils.remove(MyApplication.getInstance(),"token");
                                ToastUtils.show(result.getMsg());
                            }else if (result.getCode() == 200){
                                // LiveData keeps this value, so an observer attached later, for
                                // example after the screen is recreated, gets the last successful
                                // claim at once.
                                addReceiveCouponData.postValue(result);
                            }
                        }

                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                }
        );
    }

    /**
     *  get system config result
     * */
    public MutableLiveData<SystemConfigResult> getSystemConfigResultData() {
        return systemConfigResultData;
    }

    /**
     * Results appear in the LiveData returned by getSystemConfigResultData; a 4011 clears the
     * token instead.
     */
    public void getSystemConfig(){
        RetrofitRequest.sendGetRequest(
                "https://app.shop.example/mystery/system/getSystemConfig",
                SystemConfigResult.class,
                new RetrofitRequest.ResultHandler<SystemConfigResult>(MyApplication.getInstance()) {// Use application scope context
                    @Override
                    public void onResult(SystemConfigResult result) {
                        if (result.getCode() == 4011){
                            SharePreferenceUtils.remove(MyApplication.getInstance(),"token");
                            ToastUtils.show(result.getMsg());
                        }else if (result.getCode() == 200){
                            // For example, a result with code 200 is posted as a whole, while one
                            // with code 500 posts nothing and shows no toast.
                            systemConfigResultData.postValue(result);
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                }
        );
    }



    /**
     * The doubled "Get" follows from the field being named getRollingCommodityData.
     */
    public MutableLiveData<List<RollingCommodityResult.DataDTO>> getGetRollingCommodityData() {
        return getRollingCommodityData;
    }

    /**
     * 获取滚动通知的产品信息
     * */

    public void getRollingCommodity(){
        RetrofitRequest.sendGetRequest(
                "https://app.shop.example/mystery/commodity/getRollingCommodity",
                RollingCommodityResult.class,
                new RetrofitRequest.ResultHandler<RollingCommodityResult>(MyApplication.getInstance()) {// Use application scope context
                    @Override
                    public void onResult(RollingCommodityResult result) {
                        // Compared with 4011 before 200; the two codes never overlap, so the order
                        // only affects readability.
                        if (result.getCode() == 4011){
                            // token invalid -> clear token
                            SharePreferenceUtils.remove(MyApplication.getInstance(),"token");
                            ToastUtils.show(result.getMsg());
                        }else if (result.getCode() == 200){
                            // Posts only the DataDTO list, not the whole result.
                            getRollingCommodityData.postValue(result.getData());
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                }
        );
    }

}
