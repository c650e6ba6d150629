/*
 * Backs a list of art gallery posts that shows either the user's own posts or the ones they liked,
 * chosen by type, and lets the user toggle a like on one item. getPageData picks the request, and
 * both requests map results to ArtGalleryBean the same way before feeding setCommonList or
 * onDataFail. toggleArtGalleryThumb sends the like change; on success, clickLike flips the cached
 * bean in mCommonList and tells the listener which position changed. isLove acts as a single
 * in-flight flag for these toggle calls.
 */
package com.calmevik.galaxy.ui.mine.view_model;

import androidx.databinding.ObservableField;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnSelectListener;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.bean.ArtGalleryBean;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.ToggleArtGalleryThumbRequest;
import com.calmevik.galaxy.network.result.ArtGallaytListResult;
import com.calmevik.galaxy.network.result.BaseDataMsgResult;
import com.calmevik.galaxy.util.Constant;
import com.socks.library.KLog;

import java.util.List;
import java.util.stream.Collectors;

public class MyPublishViewModel extends BaseDidoViewModel {
    /**
     * True while a like toggle request is outstanding; it starts null, which counts as not busy.
     */
    public ObservableField<Boolean> isLove = new ObservableField<>();
    /**
     * The value "1" selects the user's own posts, and any other value selects liked posts. It must
     * be set before getPageData, which dereferences it without a null check.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void getPageData(int mPageCurrent) {
        super.getPageData(mPageCurrent);
        if(type.equals("1")) {
            //用户发表的
            getUserArtGalleryList();
        }else{
            //用户点赞的
            getArtGalleryThumbList();
        }
    }

    /**
     * Reads the inherited pageCurrent and pageSize fields rather than the argument passed to
     * getPageData.
     */
    private void getUserArtGalleryList() {
        RetrofitRequest.getUserArtGalleryList(ArtGallaytListResult.class, pageCurrent, pageSize,  new RetrofitRequest.ResultHandler<ArtGallaytListResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(ArtGallaytListResult artGallaytListResult) {
                if(artGallaytListResult.getCode().equals(Constant.NETWORK_RESULT_OK)){
                    List list = artGallaytListResult.getData().stream().map(bean -> {
                        // Only a thumbStatus of exactly 1 becomes liked; 0 or any other value maps
                        // to false.
                        return new ArtGalleryBean(bean.getId(),bean.getImgUrl(), bean.getAvatarUrl(), bean.getNickName(), bean.getPrompt(), bean.getTotalThumb(),bean.getThumbStatus() == 1);
                    }).collect(Collectors.toList());
                    KLog.d("list.size = "+list.size());
                    setCommonList(list);

                }else {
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

    /**
     * Uses the same mapping and error handling as getUserArtGalleryList; only the endpoint
     * differs.
     */
    private void getArtGalleryThumbList() {
        RetrofitRequest.getArtGalleryThumbList(ArtGallaytListResult.class, pageCurrent, pageSize, new RetrofitRequest.ResultHandler<ArtGallaytListResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(ArtGallaytListResult artGallaytListResult) {
                if(artGallaytListResult.getCode().equals(Constant.NETWORK_RESULT_OK)){
                    List list = artGallaytListResult.getData().stream().map(bean -> {
                        return new ArtGalleryBean(bean.getId(),bean.getImgUrl(), bean.getAvatarUrl(), bean.getNickName(), bean.getPrompt(), bean.getTotalThumb(),bean.getThumbStatus() == 1);
                    }).collect(Collectors.toList());
                    KLog.d("list.size = "+list.size());
                    setCommonList(list);

                }else {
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

    public void toggleArtGalleryThumb(int id,int thumbStatus,int position) {
        // A second tap while a toggle is in flight is ignored, so one item cannot have two
        // overlapping requests.
        if(Boolean.TRUE.equals(isLove.get())){
            return;
        }
        isLove.set(true);
        RetrofitRequest.toggleArtGalleryThumb(BaseDataMsgResult.class,new ToggleArtGalleryThumbRequest(id,thumbStatus),new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(BaseDataMsgResult msgResult) {
                if(msgResult.getCode().equals(Constant.NETWORK_RESULT_OK)){
                    // Local state changes only when a listener is registered. Without one, the
                    // server is updated but the cached bean keeps its old liked flag and count.
                    if(onSelectListener != null){
                        clickLike(position,onSelectListener);
                    }
                }else {
                    ToastUtils.show(msgResult.getMsg());
                }
                // Cleared after success and after server-reported errors alike, and onAfterFailure
                // clears it for transport failures, so the guard reopens in every path.
                isLove.set(false);
            }

            @Override
            public void onAfterFailure() {
                isLove.set(false);
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    private OnSelectListener onSelectListener;
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
    /**
     * Flips the bean's liked flag and moves its count by one in the matching direction; for
     * example, a liked bean with 5 likes becomes not liked with 4. The position must index the
     * current mCommonList value. The bean is changed in place, so the listener is told which row
     * to redraw.
     */
    public void clickLike(int position, OnSelectListener onSelectListener) {
        ArtGalleryBean bannerBean = (ArtGalleryBean) mCommonList.getValue().get(position);
        if (bannerBean.isLiked()) {
            bannerBean.setLiked(false);
            bannerBean.setLikeCount(bannerBean.getLikeCount() - 1);
        } else {
            bannerBean.setLiked(true);
            bannerBean.setLikeCount(bannerBean.getLikeCount() + 1);
        }
        onSelectListener.onSelectClick(position);
    }
}
