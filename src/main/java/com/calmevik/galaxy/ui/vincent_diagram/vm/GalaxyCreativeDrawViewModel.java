/*
 * Backs the creative drawing screen: it fetches drawing robots and resolution options, and submits
 * text-to-image or image-to-image jobs whose result URLs land in drawImageListLD. A
 * MediatorLiveData derives the style list from two sources, the robot list and the text/image mode
 * flag, so changing either one refilters the styles. Both generate calls share one result path:
 * the URL list on success, or a list from createData(4) plus a toast on a non-OK code or a failed
 * request.
 */
package com.calmevik.galaxy.ui.vincent_diagram.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.DrawRobotBean;
import com.calmevik.galaxy.bean.ImageRatioBean;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.ImgGenerateImgRequest;
import com.calmevik.galaxy.network.request.TxtGenerateImgRequest;
import com.calmevik.galaxy.network.result.BaseDataStringArrResult;
import com.calmevik.galaxy.network.result.GalaxyDrawRobotListResult;
import com.calmevik.galaxy.network.result.GalaxyImageRatioListResult;
import com.calmevik.galaxy.util.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class GalaxyCreativeDrawViewModel extends BaseViewModel {

    /**
     * Derived only; calculateStyle writes it whenever either source changes.
     */
    private MediatorLiveData<List<DrawRobotBean>> imgStyleListLD = new MediatorLiveData<>();//图片风格列表
    /**
     * Starts as an empty list rather than null, so calculateStyle can stream it if the mode flag
     * fires before the robots arrive.
     */
    private MutableLiveData<List<DrawRobotBean>> drawRobotListLD = new MutableLiveData<>(new ArrayList<>());//绘图机器人列表
    private MutableLiveData<List<ImageRatioBean>> imgRatioListLD = new MutableLiveData<>();//图片分辨率列表
    private MutableLiveData<List<String>> drawImageListLD = new MutableLiveData<>();//绘制图片的地址列表

    // 默认为文生图
    private MutableLiveData<Boolean> isTxt2ImgLD = new MutableLiveData<>(true);

    //是否正在绘图
    private MutableLiveData<Boolean> isGenerating = new MutableLiveData<>(true);

    /**
     * Each source passes its own new value and reads the other's current value, so the style list
     * always reflects both. As with any MediatorLiveData, the sources are observed only while
     * imgStyleListLD has an active observer.
     */
    public GalaxyCreativeDrawViewModel() {
        imgStyleListLD.addSource(drawRobotListLD, list -> calculateStyle(list, isTxt2ImgLD.getValue()));
        imgStyleListLD.addSource(isTxt2ImgLD, isTxt2Img -> calculateStyle(drawRobotListLD.getValue(), isTxt2Img));
    }

    private void calculateStyle(List<DrawRobotBean> list, boolean isTxt2Img) {
        // typeId 1 is kept in text-to-image mode and 2 otherwise; for robots of types [1, 2, 1] in
        // text mode the result holds the two type-1 robots. The boolean parameter unboxes the mode
        // value, so the flag must never hold null.
        List<DrawRobotBean> mList = list.stream().filter(bean -> bean.getTypeId() == (isTxt2Img ? 1 : 2)).collect(Collectors.toList());
        imgStyleListLD.setValue(mList);
    }

    public LiveData<List<DrawRobotBean>> getImgStyleList() {
        return imgStyleListLD;
    }

    public MutableLiveData<List<ImageRatioBean>> getImgRatioListLD() {
        return imgRatioListLD;
    }

    public MutableLiveData<Boolean> getIsTxt2ImgLD() {
        return isTxt2ImgLD;
    }

    public void setIsTxt2ImgLD(boolean isTxt2Img) {
        isTxt2ImgLD.setValue(isTxt2Img);
    }

    public MutableLiveData<Boolean> getIsGenerating() {
        return isGenerating;
    }

    public void setIsGenerating(boolean isGenerating) {
        this.isGenerating.setValue(isGenerating);
    }

    public MutableLiveData<List<String>> getDrawImageListLD() {
        return drawImageListLD;
    }

    /**
     * 获取绘制风格Robot
     */
    public void getDrawStyleList() {
        RetrofitRequest.getGalaxyDrawRobotList(GalaxyDrawRobotListResult.class, new RetrofitRequest.ResultHandler<GalaxyDrawRobotListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(@NonNull GalaxyDrawRobotListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // The server type becomes the typeId that calculateStyle filters on, so
                    // setting this value also refreshes the style list.
                    List<DrawRobotBean> list = result.getData().getRecords().stream().map(bean -> new DrawRobotBean(bean.getName(), bean.getId(), bean.getAvatar(), bean.getType())).collect(Collectors.toList());
                    drawRobotListLD.setValue(list);
                }
            }

            // Nothing is posted on failure, so the previous robot list, initially empty, stays in
            // place.
            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {
            }


        });
    }

    /**
     * 获取分辨率规格列表
     */
    public void getImgResolutionList() {
        RetrofitRequest.getGalaxyImgResolutionList(GalaxyImageRatioListResult.class, new RetrofitRequest.ResultHandler<GalaxyImageRatioListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(@NonNull GalaxyImageRatioListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // A non-OK code or a failed request leaves imgRatioListLD unchanged.
                    List<ImageRatioBean> list = result.getData().getRecords().stream().map(bean -> new ImageRatioBean(bean.getId(), bean.getWidth(), bean.getHeight(), bean.getImgRatio(), bean.getDescription(), bean.getAvatarUrl())).collect(Collectors.toList());
                    imgRatioListLD.setValue(list);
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

    /**
     * 文生图==》生成图片列表
     * @param prompt 描述内容
     * @param ratioId 图片比例
     * @param typeId 出图模式
     */
    public void txtGenerateDrawImage(String prompt, int ratioId, int typeId) {
        // The text request carries a single type id, whereas imgGenerateImages takes an array of
        // type ids plus a file path.
        RetrofitRequest.galaxyGenerateDrawImage(new TxtGenerateImgRequest(prompt, ratioId, typeId, 4), BaseDataStringArrResult.class,
                new RetrofitRequest.ResultHandler<BaseDataStringArrResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(@NonNull BaseDataStringArrResult result) {
                        if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            // Arrays.asList wraps the returned array in a fixed-size list, so
                            // observers must copy it before adding or removing items.
                            List<String> imageList = Arrays.asList(result.getData());
                            drawImageListLD.setValue(imageList);
                        }else{
                            generateDrawImageFiled();
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        generateDrawImageFiled();
                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    /**
     * 图生图==》生成图片列表
     *
     * @param prompt   描述内容
     * @param ratioId  图片比例
     * @param filePath 文件路径
     * @param typeId   出图模式
     */
    public void imgGenerateImages(String prompt, int ratioId, String filePath, int[] typeId) {
        RetrofitRequest.galaxyImgGenerateImages(new ImgGenerateImgRequest(prompt, ratioId, filePath, typeId), BaseDataStringArrResult.class,
                new RetrofitRequest.ResultHandler<BaseDataStringArrResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(@NonNull BaseDataStringArrResult result) {
                        if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            List<String> imageList = Arrays.asList(result.getData());
                            drawImageListLD.setValue(imageList);
                        }else{
                            generateDrawImageFiled();
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        generateDrawImageFiled();
                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    /**
     * 提交任务失败
     */
    private void generateDrawImageFiled() {
        // Posts a new list instead of keeping the old value, so an observer waiting on this field
        // also hears back after a failure. The toast tells the user why.
        drawImageListLD.setValue(BaseDidoQuickAdapter.createData(4));
        ToastUtils.show(R.string.draw_error);
    }
}
