/*
 * Loads pages of the galaxy artwork list into the shared list and lets a like be flipped locally.
 * Each server item becomes an ArtGalleryBean built from its image, avatar, nickname and prompt.
 * Every item gets the same fixed trailing arguments, 1 and false, whatever the server sent. An
 * error code or a failed request calls onDataFail. No like request is sent from here, so clickLike
 * only changes local state.
 */
package com.calmevik.galaxy.ui.art_gallery.view_model;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnSelectListener;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.adapter.ArtGalleryAdapter;
import com.calmevik.galaxy.bean.ArtGalleryBean;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.ArtGallaytListResult;
import com.calmevik.galaxy.util.Constant;

import java.util.List;
import java.util.stream.Collectors;

public class GalaxyArtGalleryViewModel extends BaseDidoViewModel {

    private int width;
    ArtGalleryAdapter mAdapter;

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void getPageData(int page) {
        super.getPageData(page);
        // pageSize comes from the base class; the page number is passed to the server unchanged.
        RetrofitRequest.getGalaxyArtGalleryList(ArtGallaytListResult.class, page, pageSize, new RetrofitRequest.ResultHandler<ArtGallaytListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(ArtGallaytListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // No id or like data is read from the response; every bean gets the constants
                    // 1 and false in place of server values.
                    List beanList = result.getData().stream().map(resultBean -> new ArtGalleryBean(resultBean.getImgUrl(), resultBean.getAvatarUrl(), resultBean.getNickname(), resultBean.getPrompt(), 1, false)).collect(Collectors.toList());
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
     * Flips only the in-memory bean and notifies the listener, without any server call. Unliked
     * with 1 becomes liked with 2.
     */
    public void clickLike(int position, OnSelectListener onSelectListener) {
        // Throws if mCommonList has no value yet or position is outside the loaded list.
        ArtGalleryBean artGalleryBean = (ArtGalleryBean) mCommonList.getValue().get(position);
        if (artGalleryBean.isLiked()) {
            artGalleryBean.setLiked(false);
            artGalleryBean.setLikeCount(artGalleryBean.getLikeCount() - 1);
        } else {
            artGalleryBean.setLiked(true);
            artGalleryBean.setLikeCount(artGalleryBean.getLikeCount() + 1);
        }
        onSelectListener.onSelectClick(position);
    }

    public void setAdapter(ArtGalleryAdapter artGalleryAdapter) {
        mAdapter = artGalleryAdapter;
    }
}
