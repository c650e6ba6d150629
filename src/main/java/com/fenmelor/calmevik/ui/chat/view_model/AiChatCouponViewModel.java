/*
 * Loads the user's membership coupon list as a single page. Page 1 sends one network request, and
 * its data goes to the base class through setCommonList. Any later page gets an empty list
 * instead, so loading stops after the first page. A response with a non-OK code and a failed
 * request both go to onDataFail.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.GetChatgptUserMemberCouponListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.ArrayList;

public class AiChatCouponViewModel extends BaseDidoViewModel {


    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        // The whole list comes from one request. For example, pageCurrent 2 sets an empty list
        // rather than sending a second request.
        if (pageCurrent==1){
            getChatgptUserMemberCouponList();
        }else {
            setCommonList(new ArrayList<>());
        }
    }

    /**
     * 获取用户会员优惠券列表
     */
    public void getChatgptUserMemberCouponList() {
        RetrofitRequest.getChatgptUserMemberCouponList(GetChatgptUserMemberCouponListResult.class,
                new RetrofitRequest.ResultHandler<GetChatgptUserMemberCouponListResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(GetChatgptUserMemberCouponListResult result) {
                        // Only a code equal to the OK constant counts as success; any other code
                        // is handled the same way as a failed request.
                        if (result.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                            setCommonList(result.getData());
                        } else {
                            onDataFail();
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        onDataFail();
                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }
}
