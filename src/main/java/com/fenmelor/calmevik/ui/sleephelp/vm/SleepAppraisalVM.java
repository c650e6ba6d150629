/*
 * Sends the sleep assessment requests and publishes each outcome through its own LiveData field:
 * fetching the questionnaire, submitting answers, checking the latest assessment status and
 * claiming a sleep-aid music plan. Each request gets a RetrofitRequest.ResultHandler bound to the
 * application context, and its onResult compares the response code with Constant.NETWORK_RESULT_OK
 * before posting. postValue is used, so the update reaches observers on the main thread whichever
 * thread the handler runs on. Only receiveSleepAidMusicPlan reports failures; the other three drop
 * non-OK responses and transport failures without any signal.
 */
package com.fenmelor.calmevik.ui.sleephelp.vm;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.ui.sleephelp.request.ReceiveSleepAidMusicPlanRequest;
import com.fenmelor.calmevik.ui.sleephelp.request.SleepAssessmentSubmitRequest;
import com.fenmelor.calmevik.ui.sleephelp.result.CheckAssessmentStatusResult;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepAssessmentQuestionnaireList;
import com.fenmelor.calmevik.ui.sleephelp.result.SubmitSleepResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.LogUtil;

import java.util.List;

public class SleepAppraisalVM extends BaseViewModel {

    /**
     * Questionnaire entries, set only when the list request returns the OK code.
     */
    public MutableLiveData<List<SleepAssessmentQuestionnaireList.DataBean>> sleepQuestionnaireListLivaData = new MutableLiveData<>();
    public MutableLiveData<SubmitSleepResult.DataBean> sleepSubmitResultLivaData = new MutableLiveData<>();
    public MutableLiveData<CheckAssessmentStatusResult.DataBean> checkAssessmentStatusResultLivaData = new MutableLiveData<>();
    /**
     * The first item tells whether the plan was claimed; the second is the server response, or
     * null when the request itself failed.
     */
    public MutableLiveData<Pair<Boolean, CommonResult>> getSleepPlanResultLivaData = new MutableLiveData<>();

    /**
     * 获取睡眠调查问卷列表
     */
    public void getSleepAssessmentQuestionnaireList() {
        // Fetches the questionnaire with a GET; onBeforeResult and onAfterFailure are empty, so
        // failures leave sleepQuestionnaireListLivaData untouched.
        RetrofitRequest.sendGetRequest("https://api.service.example/mystery/sleep/sleep-assessment/getSleepAssessmentQuestionnaireList", SleepAssessmentQuestionnaireList.class, new RetrofitRequest.ResultHandler<SleepAssessmentQuestionnaireList>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(SleepAssessmentQuestionnaireList sleepAiFeatureResult) {
                // The constant sits on the left so a null code simply fails the check.
                if (Constant.NETWORK_RESULT_OK.equals(sleepAiFeatureResult.getCode())) {
                    sleepQuestionnaireListLivaData.postValue(sleepAiFeatureResult.getData());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * 保存并提交睡眠评估问卷
     */
    public void submitSleepAssessment(List<SleepAssessmentSubmitRequest> sleepAssessmentSubmitRequest) {
        // A null or empty answer list is never sent; it is only logged.
        if (sleepAssessmentSubmitRequest != null && !sleepAssessmentSubmitRequest.isEmpty()) {
            RetrofitRequest.sendPostBodyRequest("https://api.service.example/mystery/sleep/sleep-assessment/submit", sleepAssessmentSubmitRequest, SubmitSleepResult.class, new RetrofitRequest.ResultHandler<SubmitSleepResult>(MyApplication.getInstance()) {

                @Override
                public void onBeforeResult() {

                }

                @Override
                public void onResult(SubmitSleepResult submitSleepResult) {
                    if (Constant.NETWORK_RESULT_OK.equals(submitSleepResult.getCode())) {

                        sleepSubmitResultLivaData.postValue(submitSleepResult.getData());
                    }
                }

                @Override
                public void onAfterFailure() {

                }
            });
        } else {
            LogUtil.e("sleepAssessmentSubmitRequest is null");
        }
    }


    /**
     * 检查最近一次的调查状态
     */
    public void checkAssessmentStatus() {
        RetrofitRequest.sendGetRequest("https://api.service.example/mystery/sleep/sleep-assessment/checkAssessmentStatus", CheckAssessmentStatusResult.class, new RetrofitRequest.ResultHandler<CheckAssessmentStatusResult>(MyApplication.getInstance()) {

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CheckAssessmentStatusResult checkAssessmentStatusResult) {


                // Only an OK response reaches observers; any other code leaves the last posted
                // status in place.
                if (Constant.NETWORK_RESULT_OK.equals(checkAssessmentStatusResult.getCode())) {
                    checkAssessmentStatusResultLivaData.postValue(checkAssessmentStatusResult.getData());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * 用户获取睡眠计划
     */
    public void receiveSleepAidMusicPlan(int planId) {
        // The plan id is wrapped in a request body for the POST.
        ReceiveSleepAidMusicPlanRequest receiveSleepAidMusicPlanRequest = new ReceiveSleepAidMusicPlanRequest();
        receiveSleepAidMusicPlanRequest.setPlanId(planId);

        RetrofitRequest.sendPostBodyRequest("https://api.service.example/mystery/sleep/sleep-assessment/receiveSleepAidMusicPlan", receiveSleepAidMusicPlanRequest, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CommonResult commonResult) {

                // Both branches post, so observers can tell success from a server-side refusal and
                // read the returned result either way.
                if (Constant.NETWORK_RESULT_OK.equals(commonResult.getCode())) {
                    getSleepPlanResultLivaData.postValue(new Pair<>(true, commonResult));
                }
                else {
                    getSleepPlanResultLivaData.postValue(new Pair<>(false, commonResult));
                }
            }

            @Override
            public void onAfterFailure() {
                // A failed request posts false with a null response, so observers must check the
                // second item before using it.
                getSleepPlanResultLivaData.postValue(new Pair<>(false, null));
            }
        });
    }

}
