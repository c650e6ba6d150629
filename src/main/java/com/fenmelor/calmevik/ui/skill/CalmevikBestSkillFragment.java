/*
 * Shows the featured skill categories as cards and turns taps into actions. A try button sends its
 * entry's text to AiuiEngine for NLP, and a card's more view opens MusicFragmentContentActivity
 * with code 12 and that card's classify id. The top skill view sends its tip text for NLP, and the
 * to-all-skill view opens the same activity with code 13. The view model, a layout manager, the
 * card adapter and the click handler are handed to the layout as binding variables instead of
 * being set on views in code, and this fragment itself only starts the content request.
 */
package com.fenmelor.calmevik.ui.skill;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentBestSkillBinding;
import com.fenmelor.calmevik.ui.music.MusicFragmentContentActivity;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.base.OnClickEvent;

public class CalmevikBestSkillFragment extends BaseFragment {

    private FragmentBestSkillBinding binding;
    private SkillCommonViewModel viewModel;
    private BestSkillTipAdapter mAdapter;


    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if ( id == R.id.iv_back ) {
                getActivity().finish();
            } else if ( id == R.id.tv_to_all_skill ) {
                MusicFragmentContentActivity.staMusicFragmentContentActivity( getActivity(), 13);
            } else if ( id == R.id.tv_top_skill ) {
                AiuiEngine.MSG_sendTextForNlp( binding.tvTopSkillTip.getText().toString() );
            }
        }
    };

    @Override
    protected void initView(View view) {
        initBinding( view );
        binding.ivBack.setOnClickListener( onClickEvent );
        binding.tvToAllSkill.setOnClickListener( onClickEvent );
        binding.tvTopSkill.setOnClickListener( onClickEvent );

        // initBinding has to run first because it creates mAdapter. tv_more is registered together
        // with the try buttons, so one listener handles both kinds of child click.
        mAdapter.addChildClickViewIds( R.id.tv_try1, R.id.tv_try2, R.id.tv_try3, R.id.tv_more );
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Any id other than tv_more and the three try buttons is ignored.
                // BestSkillTipAdapter.convert sets each try button's tag to its entry's content
                // text, so the cast to String holds for those views.
                if (id != R.id.tv_more) {
                    if (id != R.id.tv_try1 && id != R.id.tv_try2 && id != R.id.tv_try3) return;
                    AiuiEngine.MSG_sendTextForNlp( (String) view.getTag() );
                    return;
                }
                MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(), 12, mAdapter.getData().get(position).getClassifyId());
            }
        });
    }

    @Override
    protected void initData(Context context) {
        viewModel.getSkillContentList();

        initObserver();
    }

    private void initBinding(View view) {
        viewModel = new ViewModelProvider(this).get( SkillCommonViewModel.class);
        binding = FragmentBestSkillBinding.bind( view );
        // Lets LiveData-backed expressions in the layout update while this fragment is active.
        binding.setLifecycleOwner( this );
        // Data-binding variable ids: view model, layout manager, adapter, click handler
        binding.setVariable(63, viewModel );
        binding.setVariable( 28, new LinearLayoutManager( getActivity() ));

        mAdapter = new BestSkillTipAdapter();
        binding.setVariable( 1, mAdapter );

        binding.setVariable( 38, onClickEvent );
        mBinding = binding;
    }

    private void initObserver() {

    }
    @Override
    protected int layoutId() {
        return R.layout.fragment_best_skill;
    }
}
