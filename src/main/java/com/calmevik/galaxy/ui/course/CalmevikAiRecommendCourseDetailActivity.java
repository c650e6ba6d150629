/*
 * Shows one AI tutorial, received under the "ai_tutorial_data" extra, with an image banner, a
 * clickable official-website line, a favorite toggle and a "use" entry. onCreate inflates the
 * binding and gets the view model, then initData fills the views from the bean, and observe
 * listens for the view model's favorites result. A favorite click asks the view model for the
 * opposite status. Only when that result reports success does the local bean flip, the icon
 * refresh and event 90001 carry the bean's list index back to the list fragment. The use entry
 * opens the chat or drawing screen depending on the tutorial type.
 */
package com.calmevik.galaxy.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.MyBannerImageAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.bean.AiTutorialBean;
import com.calmevik.galaxy.bean.DataBean;
import com.calmevik.galaxy.databinding.ActivityRecommendCourseDetailBinding;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.ui.chat.AiChatGptXinActivity;
import com.calmevik.galaxy.ui.course.view_model.AiRecommendCourseViewModel;
import com.calmevik.galaxy.ui.vincent_diagram.CreativeDrawingActivity;
import com.calmevik.galaxy.ui.webview.WebViewActivity;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

public class CalmevikAiRecommendCourseDetailActivity extends BaseActivity {
    private ActivityRecommendCourseDetailBinding binding;
    private AiRecommendCourseViewModel viewModel;
    /**
     * Read once from the launching intent in initData; every later method reads it without a null
     * check.
     */
    private AiTutorialBean mAiTutorialBean;
    MyBannerImageAdapter myBannerImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView takes its root and before initData writes
        // to its views.
        initBinding();
        setContentView(binding.getRoot());
        initWhiteNavigationBar();
        initData();
        observe();
    }

    private void observe(){
        // Fires after each toggle request; when the value is false the bean and icon stay
        // unchanged.
        viewModel.favorites.observe(this, success->{
            if(success){
                // Flips the status: 0 becomes 1 and any other value becomes 0, mirroring the
                // target value requested in MyOnClickEvent.
                if (mAiTutorialBean.getFavoritesStatus() == 0) {
                    mAiTutorialBean.setFavoritesStatus(1);
                }else{
                    mAiTutorialBean.setFavoritesStatus(0);
                }
                setFavoritesStatus();
                // Sends the index that the list fragment's onItemClick stored on the bean, so the
                // subscriber flips the same row.
                EventBusUtil.postMessage(new MessageWrap(90001, mAiTutorialBean.getIndex()));
            }
        });
    }


    private void initBinding() {
        binding = ActivityRecommendCourseDetailBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(AiRecommendCourseViewModel.class);
    }

    private void initData() {
        // The key must match the one the list fragments use in their onItemClick.
        mAiTutorialBean = getIntent().getParcelableExtra("ai_tutorial_data");
        setFavoritesStatus();
        // Type 0 hides the use entry; any other type shows it, but goTo only acts on types 1 and
        // 2.
        if(mAiTutorialBean.getType() == 0){
            binding.llUse.setVisibility(View.GONE);
        }else{
            binding.llUse.setVisibility(View.VISIBLE);
        }
        binding.setData(mAiTutorialBean);
        binding.setVariable(BR.onClick,new MyOnClickEvent());
        // The official-web label text is placed in front of the site address.
        String webDs = getString(R.string.official_web)+mAiTutorialBean.getOfficialWebsite();
        SpannableString spannableString = new SpannableString(webDs);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.intentToWebView(CalmevikAiRecommendCourseDetailActivity.this,mAiTutorialBean.getOfficialWebsite(),mAiTutorialBean.getTitle());
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link styling set by the base class but turns off its underline.
                ds.setUnderlineText(false);
            }
        },3,webDs.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvWeb.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.tvWeb.setMovementMethod(LinkMovementMethod.getInstance());
        useBanner(binding.banner);
    }

    private void useBanner(Banner banner) {
        String imgUrlStr = mAiTutorialBean.getImgUrl();
        // A null or empty address string hides the banner and skips all adapter setup.
        if(TextUtils.isEmpty(imgUrlStr)){
            banner.setVisibility(View.GONE);
            return;
        }else{
            banner.setVisibility(View.VISIBLE);
        }
        List<DataBean> urls = new ArrayList<>();
        // Comma-separated addresses become one banner page each, e.g. "a.png,b.png" gives two
        // pages. String.split drops trailing empty pieces, so "a.png," gives one.
        if(imgUrlStr.contains(",")){
            String imgUrlArr []= imgUrlStr.split(",");
            for(int i=0;i<imgUrlArr.length;i++){
                urls.add(new DataBean(imgUrlArr[i], "", 1));
            }
        }else {
            urls.add(new DataBean(imgUrlStr, "", 1));
        }
        myBannerImageAdapter = new MyBannerImageAdapter(CalmevikAiRecommendCourseDetailActivity.this, urls);
        banner.setIndicator(new IndicatorView(this));
        banner.setAutoPlay(true);
        // Runs 300 ms later, after the adapter below has already been set.
        banner.postDelayed(() -> banner.addPageTransformer(new ScaleInTransformer()), 300);
        banner.setAdapter(myBannerImageAdapter);
        myBannerImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Maps the status to the icon: selected for any non-zero value, unselected for 0.
     */
    private void setFavoritesStatus(){
        if (mAiTutorialBean.getFavoritesStatus() == 0) {
            binding.ivCollect.setSelected(false);
        }else{
            binding.ivCollect.setSelected(true);
        }
    }


    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back){
                finish();
            }else if (id == R.id.ll_use){
                goTo();
            }else if(id == R.id.ll_collect){
                // Requests the opposite of the current status; the bean itself is changed later by
                // the favorites observer, not here.
                if (mAiTutorialBean.getFavoritesStatus() == 0) {
                    viewModel.toggleUserAiTutorialFavorites(mAiTutorialBean.getId(), 1);
                }else{
                    viewModel.toggleUserAiTutorialFavorites(mAiTutorialBean.getId(), 0);
                }
            }
        }
    }

    private void goTo(){
        // Type 1 opens chat with an empty preset question and type 2 opens creative drawing; any
        // other value does nothing.
        Integer type = mAiTutorialBean.getType();
        if(type.equals(1)){
            goToChat("");
        }else if(type.equals(2)){
            CreativeDrawingActivity.intentToCreativeDrawing(this,true);
        }
    }

    private void goToChat(String extrasQuestion){
        // The chat screen gets this DTO under the "data" extra; the same fixed type and id are set
        // for every tutorial.
        GetChatGptClassifyIdListResult.DataDTO data = new GetChatGptClassifyIdListResult.DataDTO();
        data.setType(1);
        data.setId(1);
        data.setExtrasQuestion(extrasQuestion);
        Intent intent = new Intent(this, AiChatGptXinActivity.class);
        intent.putExtra("data",data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
