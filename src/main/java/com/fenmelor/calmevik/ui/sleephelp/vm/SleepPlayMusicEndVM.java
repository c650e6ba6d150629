/*
 * Supports the screen shown after playback ends. It fetches the listened time for a time range,
 * fetches a list of plans, and saves a bitmap to the photo album. The two network calls are
 * independent of each other and post into LiveData only on an OK code. savePicture writes the file
 * on the RxJava io scheduler, shows its toast on the main thread, and hands the subscription to
 * the base class's register.
 */
package com.fenmelor.calmevik.ui.sleephelp.vm;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepHomeMusicRecordResult;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepModulePageResult;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepPlanMusicResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class SleepPlayMusicEndVM extends BaseViewModel {


    public MutableLiveData<Integer> musicPlayDuration = new MutableLiveData<>(0);


    public MutableLiveData<List<SleepModulePageResult.DataDao.ListDao.PlanRespVO>> musicPlan = new MutableLiveData<>();


    /**
     * Passes startTime and endTime through unchanged as the range. The sleepSecond value from the
     * reply replaces musicPlayDuration, which starts at 0.
     */
    public void getPlayMusicTime(String startTime, String endTime) {
        RetrofitRequest.getMusicRecordTotal(startTime, endTime, SleepHomeMusicRecordResult.class, new RetrofitRequest.ResultHandler<SleepHomeMusicRecordResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(SleepHomeMusicRecordResult sleepMusicRecordResult) {

                if (Objects.equals(sleepMusicRecordResult.getCode(), Constant.NETWORK_RESULT_OK)) {

                    musicPlayDuration.setValue(sleepMusicRecordResult.getSleepSecond());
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

    public void getPlanMusic() {
        // Requests the plan list with the fixed arguments 1 and 2 and publishes the returned list
        // as it is.
        RetrofitRequest.getMusicPlanList(1, 2, SleepPlanMusicResult.class, new RetrofitRequest.ResultHandler<SleepPlanMusicResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(SleepPlanMusicResult sleepPlanMusicResult) {

                if (Objects.equals(sleepPlanMusicResult.getCode(), Constant.NETWORK_RESULT_OK)) {

                    musicPlan.setValue(sleepPlanMusicResult.getData().getList());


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


    public void savePicture(Context context, Bitmap bitmap, String fileName) {

        // Observable.create defers the work until subscription, so the album write runs on the io
        // thread rather than on the caller's thread.
        register(Observable.create(emitter -> {
            // Saves the image as JPEG at quality 100; a null return is treated as a failed save.
            File file = ImageUtils.save2Album(bitmap, fileName, Bitmap.CompressFormat.JPEG, 100);
            if (file != null) {
                emitter.onNext(file);
                LogUtils.d("图片保存成功 = " + file.getAbsolutePath());
            } else {
                // This error reaches the second subscriber lambda, which shows the save-failure
                // toast.
                emitter.onError(new Throwable(context.getString(R.string.result_net_failure)));
                LogUtils.d("图片保存失败");

            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
            // observeOn(AndroidSchedulers.mainThread()) puts both toasts on the main thread.
            ToastUtils.show(context.getString(R.string.result_save_success));
        }, throwable -> {
            ToastUtils.show(context.getString(R.string.result_save_failure));
        }));

    }


}
