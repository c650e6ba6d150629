/*
 * Loads pages of artworks into the shared list from BaseDidoViewModel and handles likes on them.
 * getPageData maps each server item to an ArtGalleryBean, treating thumbStatus 1 as liked, and
 * hands the list to setCommonList. An error code or a failed request calls onDataFail instead. A
 * like changes the bean at the given position in mCommonList only after the server accepts it, and
 * the listener then gets that position. onCleared drops the listener.
 */
package com.calmevik.galaxy.ui.art_gallery.view_model;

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

import java.util.List;
import java.util.stream.Collectors;

public class ArtGalleryViewModel extends BaseDidoViewModel {

    private int width;
    private OnSelectListener onSelectListener;
    /**
     * True while a like request is pending; it blocks overlapping toggles and is reset by both the
     * result and failure callbacks.
     */
    public ObservableField<Boolean> isLove = new ObservableField<>();

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void getPageData(int page) {
        // The base class handling for the page number runs before the request is sent.
        super.getPageData(page);
        RetrofitRequest.getArtGalleryList(ArtGallaytListResult.class, page, pageSize, new RetrofitRequest.ResultHandler<ArtGallaytListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(ArtGallaytListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // A thumbStatus of exactly 1 marks the item as liked; 0 or any other value
                    // gives an unliked bean with the server's totalThumb as its count.
                    List beanList = result.getData().stream().map(resultBean -> new ArtGalleryBean(resultBean.getId(), resultBean.getImgUrl(), resultBean.getAvatarUrl(), resultBean.getNickName(), resultBean.getPrompt(), resultBean.getTotalThumb(), resultBean.getThumbStatus() == 1)).collect(Collectors.toList());
                    setCommonList(beanList);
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

    /**
     * position is read only when the response arrives, to find the bean in mCommonList, so it must
     * still index the shown list at that point.
     */
    public void toggleArtGalleryThumb(int artGalleryId, int thumbStatus, int position) {
        if (Boolean.TRUE.equals(isLove.get())) {
            return;
        }
        isLove.set(true);
        RetrofitRequest.toggleArtGalleryThumb(BaseDataMsgResult.class, new ToggleArtGalleryThumbRequest(artGalleryId, thumbStatus), new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDataMsgResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // Without a listener, a successful server toggle is not reflected locally.
                    if (onSelectListener != null) {
                        clickLike(position, onSelectListener);
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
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

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void clickLike(int position, OnSelectListener onSelectListener) {
        // Requires mCommonList to hold a list with an element at position; a null value or an
        // out-of-range index throws here.
        ArtGalleryBean artGalleryBean = (ArtGalleryBean) mCommonList.getValue().get(position);
        // The flip moves the count by one: a liked item with 10 becomes unliked with 9.
        if (artGalleryBean.isLiked()) {
            artGalleryBean.setLiked(false);
            artGalleryBean.setLikeCount(artGalleryBean.getLikeCount() - 1);
        } else {
            artGalleryBean.setLiked(true);
            artGalleryBean.setLikeCount(artGalleryBean.getLikeCount() + 1);
        }
        onSelectListener.onSelectClick(position);
    }

    @Override
    protected void onCleared() {
        // Cleared before the base cleanup so a response arriving later finds no listener and skips
        // clickLike.
        onSelectListener = null;
        super.onCleared();
    }
}
