/*
 * Holds the call's summary, its to-do list and the latest generation error as LiveData for
 * AiRecorderDetailsActivity to observe. The two fetch methods load what already exists: they post
 * the data when the response code equals Constant.NETWORK_RESULT_OK, show a toast for other codes,
 * and do nothing on failure. The two generate methods set the new data on success, and otherwise
 * write a message to mGenerateError, which the activity turns into its error panel. The to-do
 * methods also copy the list into the base class's commonList.
 */
package com.fenmelor.calmevik.ui.recorder;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.recorder.CallRecordSummaryResult;
import com.fenmelor.calmevik.network.recorder.GenerateRequestBody;
import com.fenmelor.calmevik.network.recorder.GetCallRecordTodoListResult;
import com.fenmelor.calmevik.network.recorder.ToggleCallRecordTodoCompletionRequestBody;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class AiRecorderDetailsViewModel extends BaseDidoViewModel {

    /**
      * 摘要
     */
    public MutableLiveData<CallRecordSummaryResult.DataDTO> mCallRecordSummaryResult = new MutableLiveData<>(null);


    /**
     * 待办事项
     */
    public MutableLiveData<List<GetCallRecordTodoListResult.DataDTO>> mGetCallRecordTodoListResult = new MutableLiveData<>(null);
    /**
     * Written only by the two generate methods, so a failing fetch never shows the error panel.
     */
    public MutableLiveData<String> mGenerateError = new MutableLiveData<>();




    /**
     * Sends the call text and record id in a GenerateRequestBody. setValue must run on the main
     * thread, so this success path relies on onResult being delivered there.
     */
    public void generateTodo(String content,Integer callRecordId) {
        GenerateRequestBody body = new GenerateRequestBody(content,callRecordId);
        RetrofitRequest.generateTodo(body, GetCallRecordTodoListResult.class, new RetrofitRequest.ResultHandler<GetCallRecordTodoListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                mGenerateError.postValue("生成待办事项失败");
            }

            @Override
            public void onResult(GetCallRecordTodoListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mGetCallRecordTodoListResult.setValue(result.getData());
                    commonList.setValue(result.getData());
                } else {
                    // The server's message replaces the fixed failure text when the request itself
                    // succeeded but the code was not OK.
                    mGenerateError.postValue(result.getMsg());
                }
            }
        });
    }

    /**
     * Loads the stored to-do list for the record. postValue lets the update arrive from any
     * thread, but commonList still uses setValue.
     */
    public void getCallRecordTodoList(int callRecordId) {
        RetrofitRequest.getCallRecordTodoList(callRecordId,GetCallRecordTodoListResult.class,new RetrofitRequest.ResultHandler<GetCallRecordTodoListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onResult(GetCallRecordTodoListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mGetCallRecordTodoListResult.postValue(result.getData());
                    commonList.setValue(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }



    /**
     * completionStatus is 1 for done and 0 for not done, as sent by the activity's checkbox
     * listener. Only non-OK codes are reported, and the cached list is not updated with the new
     * status.
     */
    public void toggleCallRecordTodoCompletion( Integer id, Integer completionStatus) {
        ToggleCallRecordTodoCompletionRequestBody body = new ToggleCallRecordTodoCompletionRequestBody(id,completionStatus);
        RetrofitRequest.toggleCallRecordTodoCompletion(body,CommonResult.class,new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onResult(CommonResult result) {
                if (!result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }





    /**
     * Same flow as generateTodo, but the result replaces the summary LiveData and the failure text
     * differs.
     */
    public void generateSummary(String content,Integer callRecordId) {
        GenerateRequestBody body = new GenerateRequestBody(content,callRecordId);
        RetrofitRequest.generateSummary(body, CallRecordSummaryResult.class, new RetrofitRequest.ResultHandler<CallRecordSummaryResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                mGenerateError.postValue("生成摘要失败");
            }

            @Override
            public void onResult(CallRecordSummaryResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mCallRecordSummaryResult.setValue(result.getData());
                } else {
                    mGenerateError.postValue(result.getMsg());
                }
            }
        });
    }

    /**
     * Loads the stored summary; its observer treats a null data field as no summary and keeps the
     * tips image.
     */
    public void getCallRecordSummary(int callRecordId) {
        RetrofitRequest.getCallRecordSummary(callRecordId,CallRecordSummaryResult.class,new RetrofitRequest.ResultHandler<CallRecordSummaryResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onResult(CallRecordSummaryResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mCallRecordSummaryResult.postValue(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }



}
