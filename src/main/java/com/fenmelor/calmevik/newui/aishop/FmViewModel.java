/*
 * Sends radio collect, cancel-collect, fetch and rename requests through RetrofitRequest and
 * reports each outcome to a single CollectListener set by the screen. Each request's handler
 * checks the server code and calls the matching success callback. On a bad code it shows the
 * server message as a toast before calling onFailure, and a failure reported through
 * onAfterFailure also ends in onFailure. Every listener call is null-checked, so results that
 * arrive with no listener set are dropped.
 */
package com.fenmelor.calmevik.newui.aishop;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.CollectRequest;
import com.fenmelor.calmevik.network.result.CollectFmCallback;
import com.fenmelor.calmevik.network.result.CollectFmResult;
import com.fenmelor.calmevik.newui.fm.FmServerBean;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.Map;

public class FmViewModel extends BaseDidoViewModel {


    /**
     * A type of 1 means collect, and any other value is treated as cancel. tfOrder is carried back
     * unchanged: for example, a collect with tfOrder 2.0 hands
     * CollectFmCallback(NETWORK_RESULT_OK, 2.0) to onCollectResult.
     */
    public void collectRadio(CollectRequest request, int type, float tfOrder) {
        RetrofitRequest.collectRadio(request, CollectFmResult.class, new RetrofitRequest.ResultHandler<CollectFmResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CollectFmResult result) {
                // Here the code is compared as a string with Constant.NETWORK_RESULT_OK, whereas
                // getRadio compares an int code with 200.
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    if (type == 1) {
                        if (myCollectListener != null) {
                            myCollectListener.onCollectResult(new CollectFmCallback(Constant.NETWORK_RESULT_OK, tfOrder));
                        }

                    } else {
                        if (myCollectListener != null) {
                            myCollectListener.onCancelCollectResult(new CollectFmCallback(Constant.NETWORK_RESULT_OK, tfOrder));
                        }

                    }
                } else {
                    ToastUtils.show(result.getMsg());
                    if (myCollectListener != null) {
                        myCollectListener.onFailure();
                    }
                }


            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                if (myCollectListener != null) {
                    myCollectListener.onFailure();
                }

            }
        });

    }

    /**
     * isInitToCollect picks the callback for a successful fetch: true goes to onCollect and false
     * to onCollects, and both receive the whole FmServerBean.
     */
    public void getRadio(Map<String, String> params, boolean isInitToCollect) {
        RetrofitRequest.getRadio(params, FmServerBean.class, new RetrofitRequest.ResultHandler<FmServerBean>(MyApplication.getInstance()) {
            @Override
            public void onResult(FmServerBean result) {
                if (result.getCode() == 200) {
                    if (isInitToCollect) {
                        if (myCollectListener != null) {
                            myCollectListener.onCollect(result);
                        }
                    } else {
                        if (myCollectListener != null) {
                            myCollectListener.onCollects(result);
                        }
                    }

                } else {
                    ToastUtils.show(result.getMsg());
                    if (myCollectListener != null) {
                        myCollectListener.onFailure();
                    }
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                if (myCollectListener != null) {
                    myCollectListener.onFailure();
                }

            }
        });
    }

    /**
     * Only one listener is held; a later setCollectFMListener call replaces the earlier one for
     * all three requests.
     */
    private CollectListener myCollectListener;

    public void setCollectFMListener(CollectListener myCollectListener) {
        this.myCollectListener = myCollectListener;

    }

    /**
     * Callbacks for the requests above. onFailure is shared by every request, both for a bad
     * server code and for a failed call, and carries no argument saying which request failed.
     */
    public interface CollectListener {
        void onCollect(FmServerBean result);

        void onCollects(FmServerBean result);

        void onCollectResult(CollectFmCallback result);

        void onCancelCollectResult(CollectFmCallback result);

        void onFailure();

        void onRenameResult();
    }

    /**
     * Success carries no data: onRenameResult only signals that the server accepted the rename.
     */
    public void renameRadio(CollectRequest request) {
        RetrofitRequest.renameRadio(request, CollectFmResult.class, new RetrofitRequest.ResultHandler<CollectFmResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CollectFmResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    if (myCollectListener != null) {
                        myCollectListener.onRenameResult();
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                    if (myCollectListener != null) {
                        myCollectListener.onFailure();
                    }
                }

            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                if (myCollectListener != null) {
                    myCollectListener.onFailure();
                }

            }
        });
    }
}
