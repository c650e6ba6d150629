/*
 * Runs paged list loading for pull-to-refresh and load-more screens. loadData picks the mode and
 * the page, then calls getPageData, which a subclass fills in to fetch that page and then report
 * back through setCommonList or onDataFail. Results collect in mCommonList and are published
 * through commonList. refreshStatus and the isNetErr, isEmptyData and isLoading visibility fields
 * tell observers which state to show. Each finish is held back until at least 500 ms have passed
 * since getPageData, using delayed RxJava callbacks on the main thread that register with
 * BaseViewModel so they are dropped when the ViewModel is cleared.
 */
package com.calmevik.common.base;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 下拉刷新和上拉加载更多封装
 */
public abstract class BaseDidoViewModel extends BaseViewModel implements OnDidoRefreshLoadMoreListener {


    /**
     * Becomes true once any first result, success or failure, is handled, or when setFirst(false)
     * is called; it stays false until then.
     */
    public MutableLiveData<Boolean> hasFirstLoadFinished = new MutableLiveData<>();
    //数据集合
    public MutableLiveData<List> commonList = new MutableLiveData<>();
    //网络异常
    public ObservableField<Integer> isNetErr = new ObservableField<>();
    //空提示页视图
    public ObservableField<Integer> isEmptyData = new ObservableField<>();

    /**
     * Holds View.VISIBLE or View.GONE; only showLoadingUi makes it visible, and only before the
     * first result.
     */
    public ObservableField<Integer> isLoading = new ObservableField<>();

    public ObservableField<Integer> loadingBgColor = new ObservableField<>();
    public ObservableField<Integer> noNetworkBgColor = new ObservableField<>();

    public ObservableField<Boolean> enableLoadMore = new ObservableField<>();
    public ObservableField<Boolean> enableRefresh = new ObservableField<>();
    public MutableLiveData<Boolean> isRefreshAnim = new MutableLiveData<>();
    /**
     * Set true whenever the latest page received, by refresh or load-more, is empty.
     */
    public ObservableField<Boolean> isNoMoreData = new ObservableField<>();

    // 是否已经有内容显示到页面的情况
    public ObservableField<Boolean> isNoEmptyData = new ObservableField<>();

    /**
     * Moves from Refreshing or Loading to a Finish value; a successful first load never posts
     * RefreshFinishSuccess, so it stays Refreshing.
     */
    public MutableLiveData<RefreshStatus> refreshStatus = new MutableLiveData<>();

    public MutableLiveData<ResultStatus> resultStatus = new MutableLiveData<>();

    public MutableLiveData<Boolean> isRequestSuccess = new MutableLiveData<>();


    /**
     * Working buffer that each page is cleared into or appended to; initData hands this same list
     * instance to commonList.
     */
    public MutableLiveData<List> mCommonList = new MutableLiveData<>();

    /**
     * Minimum time in milliseconds a refresh, load-more or first load is shown before its finish
     * state is published.
     */
    private int refreshDuration = 500;
    private int loadMoreDuration = 500;
    private int loadingDuration = 500;
    /**
     * pageCurrent is 1-based; pageSize is only exposed through the getter and setter here.
     */
    protected int pageSize = 10;
    protected int pageCurrent = 1;
    private long startTime, endTime;
    /**
     * True until the first result is handled; it routes that result to the full-page loading and
     * error paths instead of the refresh paths.
     */
    private boolean isFirst;
    /**
     * Mode of the latest loadData call, read again when the result arrives, so a result must
     * belong to the most recent request.
     */
    private boolean isMore;

    /**
     * Passing false marks the first load as done without fetching, so later loads use the refresh
     * paths and showLoadingUi does nothing.
     */
    public void setFirst(boolean first) {
        isFirst = first;
        if (!isFirst) {
            hasFirstLoadFinished.setValue(true);
        }
    }

    /**
     * Role 1 marks header (refresh) states and 2 marks footer (load-more) states; role 0 gives
     * None neither flag.
     */
    public enum RefreshStatus {
        None(0, false, false),//初始化
        Refreshing(1, false, false),// 正在刷新
        Loading(2, false, false),//正在加载更多
        RefreshFinishErr(1, true, false),//刷新失败
        RefreshFinishSuccess(1, true, true),//刷新成功
        LoadFinishErr(2, true, false),//加载更多失败
        LoadFinishSuccess(2, true, true);//加载更多成功

        /**
         * isSuceess is true only for RefreshFinishSuccess and LoadFinishSuccess; isFinishing is
         * true for the four Finish values.
         */
        public final boolean isHeader, isFooter, isFinishing, isSuceess;

        RefreshStatus(int role, boolean isFinishing, boolean isSuceess) {
            isHeader = role == 1;
            isFooter = role == 2;
            this.isFinishing = isFinishing;
            this.isSuceess = isSuceess;
        }
    }

    public enum ResultStatus {
        OnBeforeResult(1),
        OnResult(2),
        OnAfterFailure(3);

        public final int status;

        ResultStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Uses setValue, so the ViewModel must be created on the main thread. The two lists start as
     * separate instances until initData makes them share one.
     */
    public BaseDidoViewModel() {
        isNoMoreData.set(false);
        isRefreshAnim.setValue(false);
        enableLoadMore.set(true);
        enableRefresh.set(true);
        isNoEmptyData.set(false);
        isEmptyData.set(View.GONE);
        refreshStatus.setValue(RefreshStatus.None);
        hasFirstLoadFinished.setValue(false);
        mCommonList.setValue(new ArrayList<>());
        commonList.setValue(new ArrayList<>());
        // All three state views start hidden, so the content view shows.
        showContentUi();
        isFirst = true;
        loadingBgColor.set(Color.parseColor("#00000000"));
        noNetworkBgColor.set(Color.parseColor("#00000000"));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Both callbacks ignore the layout argument and only start a load.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(false);
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageCurrent() {
        return pageCurrent;
    }

    public void setPageCurrent(int page) {
        this.pageCurrent = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    /**
     * 刷新或加载更多
     */
    public void loadData(boolean isMore) {
        this.isMore = isMore;
        KLog.d("isMore = " + isMore);
        if (!isMore) {
            showLoadingUi();
            refreshStatus.setValue(RefreshStatus.Refreshing);
            pageCurrent = 1;
        } else {
            pageCurrent++;
            refreshStatus.setValue(RefreshStatus.Loading);
        }
        // Called after pageCurrent is updated, so the subclass receives the page to fetch.
        getPageData(pageCurrent);
    }

    /**
     * Only records the start time that every finish path measures against; an override should keep
     * doing so, or the delays are measured from an older request.
     */
    public void getPageData(int pageCurrent) {
        startTime = System.currentTimeMillis();
    }

    /**
     * A null list counts as a failure; an empty one is a success that sets isNoMoreData.
     */
    public void setCommonList(List mDatas) {
        if (mDatas == null) {
            onDataFail();
            return;
        }
        if (!isMore) {
            if (mDatas == null || mDatas.size() == 0) {
                isNoMoreData.set(true);
            } else {
                isNoMoreData.set(false);
            }

            // A refresh replaces the buffer's contents in place instead of swapping in a new list.
            mCommonList.getValue().clear();
            mCommonList.getValue().addAll(mDatas);

            // The first result takes the full-page loading path; later refreshes take the
            // pull-down path.
            if (isFirst) {
                refreshLoadingSuccess();
            } else {
                refreshFinishSuccess();
            }
        } else {
            if (mDatas == null || mDatas.size() == 0) {
                isNoMoreData.set(true);
            } else {
                isNoMoreData.set(false);
            }

            // Load-more appends and publishes the list at once; only LoadFinishSuccess is delayed.
            mCommonList.getValue().addAll(mDatas);
            initData();
            loadFinishSuccess();
        }
    }

    /**
     * 下拉刷新成功
     */
    public void refreshFinishSuccess() {
        isFirst = false;

        hasFirstLoadFinished.setValue(true);
        endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > refreshDuration) {
            logTime();
            initData();
            showStatusUi();
            refreshStatus.setValue(RefreshStatus.RefreshFinishSuccess);
        } else {
            // delay emits off the main thread, so observeOn brings the callback back to the thread
            // where setValue is allowed.
            Disposable disposable = Observable.just(1).delay(refreshDuration -
                            duration, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        logTime();
                        initData();
                        showStatusUi();
                        refreshStatus.setValue(RefreshStatus.RefreshFinishSuccess);
                    });
            // Registered so a pending finish is dropped if the ViewModel is cleared first.
            register(disposable);
        }
    }

    /**
     * 上拉加载更多成功
     */
    public void loadFinishSuccess() {
        hasFirstLoadFinished.setValue(true);
        endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > loadMoreDuration) {
            logTime();
            refreshStatus.setValue(RefreshStatus.LoadFinishSuccess);
        } else {
            Disposable disposable = Observable.just(1).delay(loadMoreDuration -
                            duration, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        logTime();
                        refreshStatus.setValue(RefreshStatus.LoadFinishSuccess);
                    });
            register(disposable);
        }
    }

    /**
     * 初始化数据操作
     */
    private void initData() {
        commonList.setValue(mCommonList.getValue());
    }


    /**
     * 页面初始化成功
     */
    private void refreshLoadingSuccess() {
        isFirst = false;
        hasFirstLoadFinished.setValue(true);
        endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > loadingDuration) {
            logTime();
            initData();
            showStatusUi();
        } else {
            Disposable disposable = Observable.just(1).delay(loadingDuration -
                            duration, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        logTime();
                        initData();
                        showStatusUi();
                    });
            register(disposable);
        }
    }

    /**
     * Setting isNoEmptyData to true forces the content view even for an empty list; otherwise an
     * empty list shows the empty view.
     */
    private void showStatusUi() {
        if (isNoEmptyData.get()) {
            showContentUi();
        } else {
            if (commonList.getValue().size() > 0) {
                showContentUi();
            } else {
                showEmptyUi();
            }
        }
    }

    public void logTime() {
        endTime = System.currentTimeMillis();
        KLog.d("startTime = " + startTime);
        KLog.d("endTime = " + endTime);
        KLog.d("duration = " + (endTime - startTime));
    }

    /**
     * A failed load-more steps pageCurrent back, so the next load-more asks for the same page
     * again.
     */
    public void onDataFail() {
        if (!isMore) {
            if (isFirst) {
                refreshLoadingErr();
            } else {
                refreshFinishErr();
            }
        } else {
            pageCurrent--;
            loadFinishErr();
        }
    }


    /**
     * 加载数据失败
     */
    private void refreshLoadingErr() {
        isFirst = false;
        hasFirstLoadFinished.setValue(true);
        endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > loadingDuration) {
            logTime();
            showNetErrUi();
            refreshStatus.setValue(RefreshStatus.RefreshFinishErr);
        } else {
            Disposable disposable = Observable.just(1).delay(loadingDuration -
                            duration, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        logTime();
                        showNetErrUi();
                        refreshStatus.setValue(RefreshStatus.RefreshFinishErr);
                    });
            register(disposable);
        }
    }

    /**
     * 刷新数据失败
     */
    public void refreshFinishErr() {
        hasFirstLoadFinished.setValue(true);
        endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > refreshDuration) {
            logTime();
            showNetErrUi();
            refreshStatus.setValue(RefreshStatus.RefreshFinishErr);
        } else {
            Disposable disposable = Observable.just(1).delay(refreshDuration -
                            duration, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        logTime();
                        showNetErrUi();
                        refreshStatus.setValue(RefreshStatus.RefreshFinishErr);
                    });
            register(disposable);
        }
    }

    /**
     * 上拉加载更多数据失败
     */
    public void loadFinishErr() {
        hasFirstLoadFinished.setValue(true);
        endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > loadMoreDuration) {
            logTime();
            showNetErrUi();
            refreshStatus.setValue(RefreshStatus.LoadFinishErr);
        } else {
            Disposable disposable = Observable.just(1).delay(loadMoreDuration -
                            duration, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        logTime();
                        showNetErrUi();
                        refreshStatus.setValue(RefreshStatus.LoadFinishErr);
                    });
            register(disposable);
        }
    }

    /**
     * Each of these helpers sets all three visibility fields, so at most one state view is visible
     * afterwards.
     */
    public void showNetErrUi() {
        isNetErr.set(View.VISIBLE);
        isEmptyData.set(View.GONE);
        isLoading.set(View.GONE);
    }

    public void showContentUi() {
        isNetErr.set(View.GONE);
        isEmptyData.set(View.GONE);
        isLoading.set(View.GONE);
    }

    public void showEmptyUi() {
        isEmptyData.set(View.VISIBLE);
        isNetErr.set(View.GONE);
        isLoading.set(View.GONE);
    }

    /**
     * 显示加载中的页面
     */
    public void showLoadingUi() {
        if (isFirst) {
            isEmptyData.set(View.GONE);
            isNetErr.set(View.GONE);
            isLoading.set(View.VISIBLE);
        }
    }
}
