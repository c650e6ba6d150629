package com.fenmelor.calmevik.ui.youzan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenmelor.calmevik.base.YouzanShopContentActivity;
import com.fenmelor.calmevik.databinding.FragmentYouzanBinding;

/**
 * 有赞商城: the web shop in the Youzan browser. As the main screen's shop tab it opens the shop
 * home; YouzanShopContentActivity opens it on a given page.
 */
public class YouzanFragment extends Fragment {

    /**
     * 商城首页
     */
    public static final String SHOP_HOME_URL = "https://shop.vendor.example/";
    private static final String KEY_URL = "KEY_URL";

    /**
     * The shop page shown last, so the main screen's back key can step back in it.
     */
    private static YouzanFragment currentFragment;

    private FragmentYouzanBinding binding;

    public static YouzanFragment newInstance() {
        return newInstance(SHOP_HOME_URL);
    }

    public static YouzanFragment newInstance(String url) {
        YouzanFragment fragment = new YouzanFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 返回键: goes back one page in the shop when it can, and says whether it did.
     */
    public static boolean handlePageBackIfNeed() {
        YouzanFragment fragment = currentFragment;
        if (fragment == null || fragment.binding == null || !fragment.binding.view.canGoBack()) {
            return false;
        }
        fragment.binding.view.goBack();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentYouzanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(v -> {
            if (!handlePageBackIfNeed() && getActivity() instanceof YouzanShopContentActivity) {
                getActivity().finish();
            }
        });
        binding.ivGoTop.setOnClickListener(v -> binding.view.scrollTo(0, 0));
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        binding.view.loadUrl(url == null || url.isEmpty() ? SHOP_HOME_URL : url);
    }

    @Override
    public void onResume() {
        super.onResume();
        currentFragment = this;
    }

    @Override
    public void onDestroyView() {
        if (currentFragment == this) {
            currentFragment = null;
        }
        binding = null;
        super.onDestroyView();
    }
}
