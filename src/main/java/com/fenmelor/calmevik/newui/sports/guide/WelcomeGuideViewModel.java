/*
 * Holds the state of the sports-device welcome guide: the benefit settings, the bind state, the
 * device details, the list of sports types, the body data cached with default values, and the
 * monitoring switch flags. Each network method sends a request and writes the result into a
 * LiveData or MutableResult that the guide fragments observe. Any reply whose code is not 200 puts
 * the server message into errorMsg. A successful bindSN goes on to call fetchBenefitList. Both
 * fetchBenefitList and getDeviceDetail write memberClaimStatusLD, so whichever reply arrives last
 * sets its value.
 */
package com.fenmelor.calmevik.newui.sports.guide;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.BindSnRequest;
import com.fenmelor.calmevik.network.request.PersonalInfoRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.network.result.SportsSnDetailResult;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.bean.MemberBenefitResult;
import com.fenmelor.calmevik.newui.sports.bean.SportsTypeResult;
import com.kunminx.architecture.domain.message.MutableResult;

import java.util.List;

public class WelcomeGuideViewModel extends ViewModel {

    private static final String TAG = "WelcomeGuideViewModel";
    // 运动模块福利配置
    private final MutableLiveData<MemberBenefitResult.DataBean> benefitData = new MutableLiveData<>();

    private final MutableResult<String> errorMsg = new MutableResult<>();
    /**
     * Set to true only when the body-data save returns code 200; nothing in this class sets it to
     * false.
     */
    public final MutableResult<Boolean> saveResult = new MutableResult<>();
    /**
     * True while bindSN's request is in flight, and reset on both the result path and the failure
     * path.
     */
    private final MutableResult<Boolean> isLoading = new MutableResult<>();
    /**
     * This class only ever clears it to false, in fetchBenefitList's result and failure callbacks.
     */
    private final MutableResult<Boolean> isRefreshing = new MutableResult<>();
    /**
     * The only write in this class is the reset to 0 in clearGuideData.
     */
    private final MutableLiveData<Integer> btnState = new MutableLiveData<>();
    /**
     * In practice a tri-state value: true after a successful bindSN, false after a successful
     * unBindSn, and null after clearGuideData.
     */
    private final MutableResult<Boolean> bindStateLD = new MutableResult<>();//是否绑定过设备 和领取福利状态 true：已绑 false:未绑
    /**
     * Derived in two ways: from the benefit list's claim status equalling 1, or from the device
     * detail containing a non-null claim package object.
     */
    public final MutableLiveData<Boolean> memberClaimStatusLD = new MutableLiveData<>();
    public final MutableLiveData<SportsSnDetailResult.DataBean> deviceDetailLD = new MutableLiveData<>();
    public final MutableLiveData<List<SportsTypeResult.DataBean>> sportsTypeListLD = new MutableLiveData<>();
    // 引导流程身体数据缓存
    private final MutableLiveData<Integer> bodyGenderLD = new MutableLiveData<>(1);
    /**
     * clearGuideData restores these same four defaults, so the two sets of values must be changed
     * together.
     */
    private final MutableLiveData<String> bodyBirthdayLD = new MutableLiveData<>("2000-01-01");
    private final MutableLiveData<Integer> bodyHeightLD = new MutableLiveData<>(175);
    private final MutableLiveData<Float> bodyWeightLD = new MutableLiveData<>(70.0f);
    /**
     * These three flags are only cleared, to null, by clearGuideData inside this class.
     */
    public final MutableLiveData<Boolean> isHeartOnLD = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isOxygenOnLD = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isCervicalLD = new MutableLiveData<>();
    /**
     * Uses setValue, so it must be called on the main thread, and observers see the four values
     * change one at a time.
     */
    public void setBodyData(int gender, String birthday, int height, float weight) {
        bodyGenderLD.setValue(gender);
        bodyBirthdayLD.setValue(birthday);
        bodyHeightLD.setValue(height);
        bodyWeightLD.setValue(weight);
    }
    public MutableLiveData<Integer> getBodyGenderLD() {
        return bodyGenderLD;
    }
    public MutableLiveData<String> getBodyBirthdayLD() {
        return bodyBirthdayLD;
    }
    public MutableLiveData<Integer> getBodyHeightLD() {
        return bodyHeightLD;
    }
    public MutableLiveData<Float> getBodyWeightLD() {
        return bodyWeightLD;
    }
    public void fetchBenefitList() {
        // benefitData is updated with postValue but memberClaimStatusLD with setValue, so
        // observers can see the claim status before the benefit data arrives.
        RetrofitRequest.sendGetRequest("http://app.service.example/mystery/chatgpt/getMemberBenefitsList", MemberBenefitResult.class, new RetrofitRequest.ResultHandler<MemberBenefitResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(MemberBenefitResult result) {
                // Cleared before the code check, so the refresh ends on both the success branch
                // and the error branch.
                WelcomeGuideViewModel.this.isRefreshing.setValue(false);
                if (result.getCode()==200 && result.getData() != null) {
                    benefitData.postValue(result.getData());
                    // Only a claim status of exactly 1 maps to true; for example, 0 or 2 both give
                    // false.
                    memberClaimStatusLD.setValue(result.getData().getMemberClaimStatus() == 1);
                } else {
                    errorMsg.postValue(result.getMsg());
                }
            }
            @Override
            public void onAfterFailure() {
                WelcomeGuideViewModel.this.isRefreshing.setValue(false);
            }

            @Override
            public void onBeforeResult() {
            }
        });
    }
    /**
     * The device command goes out before the server request and does not depend on its outcome.
     * Weight is scaled to an int by 1000, so 70.5f becomes 70500.
     */
    public void saveUserBodyData(int gender, String birthday, int height, float weight) {
        // 设置命令模块的用户信息并发送设备命令
        SportsDeviceCommandUtil.sendUserInfo(height, (int) (weight * 1000), birthday, gender);
        sendSaveUserBodyRequest(gender, birthday, height, weight);
    }

    //戒指服务单独处理
    public void saveRingUserBodyData(int gender, String birthday, int height, float weight) {
        // The ring path passes weight unscaled as a float, unlike saveUserBodyData, and then
        // shares the same server save.
        RingConnectionManager.setUserInfo(height,weight,birthday,gender);
        sendSaveUserBodyRequest(gender, birthday, height, weight);
    }

    /**
     * A transport failure has an empty callback, so neither saveResult nor errorMsg changes in
     * that case.
     */
    private void sendSaveUserBodyRequest(int gender, String birthday, int height, float weight) {
        // 发起保存请求
        RetrofitRequest.sendPostBodyRequest(
                "http://app.service.example/mystery/user/saveUserBodyData",
                new PersonalInfoRequest(gender, birthday, height, weight),
                BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseCommonResult result) {
                        if (result.getCode()==200) {
                            saveResult.setValue(true); // 通知Fragment保存完成
                        } else {
                            errorMsg.setValue(result.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                    }

                    @Override
                    public void onBeforeResult() {
                    }
                }
        );
    }

    /**
     * Reads the static connectingSN at the moment of the call, so a device must already be
     * selected.
     */
    public void bindSN() {
        isLoading.setValue(true);

        RetrofitRequest.sendPostBodyRequest(
                "http://app.service.example/mystery/device-sn/chatgpt-member-package",
                new BindSnRequest(BluetoothDeviceViewModel.connectingSN),
                BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseCommonResult result) {
                        isLoading.setValue(false);
                        if (result.getCode()==200) {
                            bindStateLD.setValue(true);
                            // Reloading the benefits after binding refreshes benefitData and
                            // memberClaimStatusLD for the newly bound device.
                            fetchBenefitList();//加载福利
                        } else {
                            errorMsg.setValue(result.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        isLoading.setValue(false);
                    }

                    @Override
                    public void onBeforeResult() {
                    }
                }
        );
    }

    /**
     * Unlike bindSN, this does not touch isLoading, and it takes the serial number as a parameter
     * instead of reading the static one.
     */
    public void unBindSn(String connectingSN) {
        RetrofitRequest.unBindingDevice(
                new BindSnRequest(connectingSN),
                BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseCommonResult result) {
                        if (result.getCode()==200) {
                            bindStateLD.setValue(false);
                        } else {
                            errorMsg.setValue(result.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                    }

                    @Override
                    public void onBeforeResult() {
                    }
                }
        );
    }

    public void getDeviceDetail() {
        RetrofitRequest.sendGetRequest("http://app.service.example/mystery/device-sn/detail", SportsSnDetailResult.class, new RetrofitRequest.ResultHandler<SportsSnDetailResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(SportsSnDetailResult result) {
                if (result.getCode()==200 && result.getData() != null) {
                    deviceDetailLD.setValue(result.getData());
                    // The claim status is true whenever the device detail includes a claim package
                    // object, whatever that object's contents.
                    memberClaimStatusLD.setValue(result.getData().getClaimChatgptMemberPackageVO()!=null);
                } else {
                    errorMsg.postValue(result.getMsg());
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

    public void getSportsTypeList() {
        RetrofitRequest.sendGetRequest("http://app.service.example/mystery/sport/module-config/list", SportsTypeResult.class, new RetrofitRequest.ResultHandler<SportsTypeResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(SportsTypeResult result) {
                if (result.getCode()==200 && result.getData() != null) {
                    // Replaces the whole list on each successful reply; an error reply leaves the
                    // previous list in place.
                    sportsTypeListLD.setValue(result.getData());
                } else {
                    errorMsg.postValue(result.getMsg());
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

    public MutableLiveData<MemberBenefitResult.DataBean> getBenefitData() {
        return benefitData;
    }

    public MutableResult<String> getErrorMsg() {
        return errorMsg;
    }


    // Getter methods
    public MutableLiveData<Integer> getBtnState() {
        return btnState;
    }
    public MutableResult<Boolean> getBindStateLD() {
        return bindStateLD;
    }
    public MutableResult<Boolean> getIsLoading() {
        return isLoading;
    }
    public MutableResult<Boolean> getIsRefreshing() {
        return isRefreshing;
    }

    /**
     * 清除所有引导相关的数据状态
     */
    public void clearGuideData() {
        // 清除福利数据
        benefitData.setValue(null);
        // 清除错误消息
        errorMsg.setValue(null);
        // 清除加载状态
        isLoading.setValue(false);
        // 重置按钮状态
        btnState.setValue(0);
        // 清除绑定状态
        bindStateLD.setValue(null);
        // 清除领取状态
        memberClaimStatusLD.setValue(null);
        // 清除设备详情
        deviceDetailLD.setValue(null);
        // 清除运动类型列表
        sportsTypeListLD.setValue(null);
        // 清除身体信息缓存
        bodyGenderLD.setValue(1);
        // The body fields go back to the same defaults as their initializers, not to null, so
        // observers always get a usable value.
        bodyBirthdayLD.setValue("2000-01-01");
        bodyHeightLD.setValue(175);
        bodyWeightLD.setValue(70.0f);
        // 清除按钮状态
        isHeartOnLD.setValue(null);
        // saveResult and isRefreshing are not reset here and keep their last values.
        isOxygenOnLD.setValue(null);
        isCervicalLD.setValue(null);

    }
}
