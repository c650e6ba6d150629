/*
 * Bottom-sheet dialog that lets the user pick a music style from a two-column grid. It reads the
 * style list and the preselected position from its arguments and fills an AiMusicStyleAdapter with
 * them. It opens fully expanded. Picking a style highlights it, reports the item and position
 * through OnActionClickListener, and dismisses the sheet. The edit icon only dismisses it.
 * Arguments must be set before the view is created because initData calls requireArguments.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogBottomAiMusicStyleBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calmevik.common.base.OnClickEvent;

import java.util.List;

public class AiMusicStyleDialog extends BottomSheetDialogFragment {

    private AiMusicStyleAdapter aiMusicStyleAdapter;
    private DialogBottomAiMusicStyleBinding binding;
    private List<MusicalStyleDataBean.DataBean> mList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBottomAiMusicStyleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because initData uses the adapter that initView
        // creates.
        setupClickListeners();
        initView();
        initData();

    }


    private void initView() {
        aiMusicStyleAdapter = new AiMusicStyleAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getInstance(), 2, RecyclerView.VERTICAL, false);
        binding.musicStyleRy.setLayoutManager(layoutManager);
        binding.musicStyleRy.setAdapter(aiMusicStyleAdapter);

        if (getDialog() != null) {
            // The listener is attached before the fragment shows its dialog, so it fires on the
            // first display.
            getDialog().setOnShowListener(dialogInterface -> {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = d.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    // Posting waits until the sheet is laid out before forcing the expanded state.
                    // skipCollapsed makes a downward drag close the sheet instead of stopping half
                    // open.
                    bottomSheet.post(() -> {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // Ensure it's expanded
                        behavior.setSkipCollapsed(true);
                        behavior.setFitToContents(true);
                    });
                }
            });
        }
    }

    private void initData() {
        Bundle args = requireArguments();
        // getInt yields 0 when the key is absent, so the first style is preselected by default.
        int currentPosition = args.getInt("currentPosition");
        // The list must have been stored with putSerializable under this key; a list of another
        // type fails here with a ClassCastException.
        mList = (List<MusicalStyleDataBean.DataBean>) args.getSerializable("musicStyleList");
        // With a null or empty list the adapter gets no data and shows zero rows, and currentPos
        // stays -1.
        if(mList!=null&&!mList.isEmpty()){
            aiMusicStyleAdapter.currentPos=currentPosition;
            aiMusicStyleAdapter.setMusicalStyleList(MyApplication.getInstance(), mList);
        }
        aiMusicStyleAdapter.setListener(new AiMusicStyleAdapter.MyCustomListener() {
            @Override
            public void onItemClick(MusicalStyleDataBean.DataBean item,int pos) {
                aiMusicStyleAdapter.currentPos=pos;
                // Rebinding every row clears the old highlight and marks the new one.
                aiMusicStyleAdapter.notifyDataSetChanged();
                if(listener!=null){
                    listener.onItemClickNotify(item,pos);
                }
                // Dismissing with state loss allowed avoids an IllegalStateException if the host
                // has already saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onItemAddClick() {
            }
        });

    }
    private void setupClickListeners() {
        binding.ivEdit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissAllowingStateLoss();

            }
        });

    }


    /**
     * May stay null; it is checked before each use, so a pick then only dismisses the sheet.
     */
    private OnActionClickListener listener;
    public void setOnActionClickListener(OnActionClickListener listener){
        this.listener = listener;
    }

    public interface OnActionClickListener {
        void onItemClickNotify(MusicalStyleDataBean.DataBean item,int pos);

    }

}
