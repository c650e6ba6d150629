/*
 * ViewModel base that gathers RxJava subscriptions in a lazily created CompositeDisposable and
 * disposes them all when the ViewModel is cleared.
 */
package com.calmevik.common.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCleared() {

        unSubscribe();

        super.onCleared();
    }

    /**
     * A CompositeDisposable that is already disposed disposes anything added later at once, so
     * registering after unSubscribe cancels d straight away.
     */
    public void register(Disposable d) {
        // 非空判断
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // 添加进入容器
        mCompositeDisposable.add(d);
    }

    public void unSubscribe() {
        //取消订阅
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }
}
