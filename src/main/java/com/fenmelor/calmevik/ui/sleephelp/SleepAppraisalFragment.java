/*
 * Runs a sleep questionnaire one question at a time. The view model loads the questionnaires, and
 * questions from the first one are shown by the index questionTag. Each option tap records an
 * answer in requestList and then advances after a 600 ms pause. Once questionTag passes the
 * question count, the submit button appears and hands requestList to the view model, whose result
 * opens a result dialog. Confirming that dialog requests a music plan, and every outcome finishes
 * the activity. A back press, from the system or from the back icon, asks for confirmation first.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentSleepAppraisalBinding;
import com.fenmelor.calmevik.ui.sleephelp.adapter.SleepHelpAppraisalAdapter;
import com.fenmelor.calmevik.ui.sleephelp.dialog.OutSleepTestDialogFragment;
import com.fenmelor.calmevik.ui.sleephelp.dialog.SleepTestResultDialogFragment;
import com.fenmelor.calmevik.ui.sleephelp.request.SleepAssessmentSubmitRequest;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepAssessmentQuestionnaireList;
import com.fenmelor.calmevik.ui.sleephelp.result.SubmitSleepResult;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepAppraisalVM;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SleepAppraisalFragment extends BaseFragment {
    public static final String TAG = "SleepAppraisalFragment";
    private FragmentSleepAppraisalBinding binding;
    private SleepAppraisalVM viewModel;
    private SleepHelpAppraisalAdapter mAdapter;
    /**
     * Holds one answer per shown question, in order. Re-answering the current question replaces
     * the last entry instead of adding another.
     */
    private List<SleepAssessmentSubmitRequest> requestList = new ArrayList<>();
    /**
     * Set once a plan is requested, so that the result dialog's dismissal leaves finishing to the
     * plan-result observer.
     */
    private boolean planRequested;

    /**
     * Enabled from the start and registered with the fragment as lifecycle owner, so it takes
     * every back press while the fragment is started.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showOutDialog();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(View view) {
        getActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        initBinding(view);
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Goes through the back dispatcher, so the callback above shows the exit dialog
                // instead of leaving at once.
                getActivity().onBackPressed();
            }
        });
        binding.tvSubmit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                viewModel.submitSleepAssessment(requestList);
            }
        });
        mAdapter = new SleepHelpAppraisalAdapter();
        binding.rvSleepTest.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSleepTest.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                dealwithItemClick(position);
            }
        });
    }

    /**
     * Set by showQuestionnaire. Item clicks read it to build the answer for the question on
     * screen.
     */
    SleepAssessmentQuestionnaireList.DataBean.SleepAssessmentQuestionListBean question;

    private void dealwithItemClick(int position) {
        mAdapter.setCurrentSelectorPosition(position);
        SleepAssessmentSubmitRequest req = new SleepAssessmentSubmitRequest();
        req.setQuestionnaireId(question.getQuestionnaireId());
        req.setQuestionId(question.getId());
        req.setOptionId(question.getSleepAssessmentOptionList().get(position).getId());
        // Relies on question orders starting at 1 and rising by one in list order. Example: on
        // order 3 with 2 answers stored, the answer is added and the size becomes 3. A second tap
        // on the same question finds size 3 equal to order 3 and replaces the last entry.
        if (requestList.size() == currentQuestionOrder) {
            requestList.set(requestList.size() - 1, req);
        } else {
            requestList.add(req);
        }
        // Removing the pending runnable restarts the 600 ms delay. Rapid taps therefore advance
        // only once, keeping the last choice.
        binding.getRoot().removeCallbacks(runnable);
        binding.getRoot().postDelayed(runnable, 600);
    }

    private void showOutDialog() {
        OutSleepTestDialogFragment outSleepTestDialogFragment = new OutSleepTestDialogFragment();
        outSleepTestDialogFragment.setOnConfirmStringListener(new OnConfirmStringListener() {
            @Override
            public void onConfirm(Object intent) {
                getActivity().finish();
            }
        });
        outSleepTestDialogFragment.showDialog(getActivity());
    }

    private void showResultDialog(SubmitSleepResult.DataBean dataBean) {
        SleepTestResultDialogFragment dialog = new SleepTestResultDialogFragment();
        dialog.setResult(dataBean);
        dialog.setOnConfirmStringListener(o -> {
            // Set before dismiss() so that the dismiss listener sees the flag and does not finish
            // the activity itself.
            planRequested = true;
            viewModel.receiveSleepAidMusicPlan(dataBean.getAidMusicPlan().getId());
            dialog.dismiss();
        });
        // Dismissal ends the activity, except after a plan is requested; the plan result ends it then.
        dialog.setOnDismissListener(dialog1 -> {
            if (!planRequested) {
                getActivity().finish();
            }
        });
        dialog.showDialog(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(getContext().getColor(R.color.transparency))
                .navigationBarColorInt(getContext().getColor(R.color.sleep_7886ce))
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData(Context context) {
        viewModel.getSleepAssessmentQuestionnaireList();
        initObserver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initObserver() {
        // All three observers use the fragment as owner. A non-empty list clears old answers and
        // shows the question at questionTag.
        viewModel.sleepQuestionnaireListLivaData.observe(this, dataAppraisalTestBeans -> {
            if (dataAppraisalTestBeans != null && !dataAppraisalTestBeans.isEmpty()) {
                requestList.clear();
                showQuestionnaire();
            }
        });
        viewModel.sleepSubmitResultLivaData.observe(this, dataBean -> {
            if (dataBean != null) {
                showResultDialog(dataBean);
            }
        });
        viewModel.getSleepPlanResultLivaData.observe(this, pair -> {
            if (pair != null) {
                if (pair.first) {
                    ToastUtils.show(pair.second.getData());
                    getActivity().finish();
                    // Posted after finish(), which only schedules the activity's end, so the event
                    // still goes out.
                    EventBusUtil.postMessage(new MessageWrap(2012, 1));
                } else {
                    // A refused or failed request ends the activity too, as the dismissal did.
                    getActivity().finish();
                }
            }
        });
    }

    private void initBinding(View view) {
        binding = FragmentSleepAppraisalBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(SleepAppraisalVM.class);
    }

    private int questionCount;
    private int questionTag = 0;
    private int currentQuestionOrder = 1;

    private void showQuestionnaire() {
        // Only the first questionnaire is used. questionTag indexes into its question list, and
        // questionCount comes from that questionnaire rather than from the list size.
        SleepAssessmentQuestionnaireList.DataBean bean = viewModel.sleepQuestionnaireListLivaData.getValue().get(0);
        questionCount = bean.getQuestionCount();
        List<SleepAssessmentQuestionnaireList.DataBean.SleepAssessmentQuestionListBean> sleepAssessmentQuestionList = bean.getSleepAssessmentQuestionList();
        // Past the last question nothing is redrawn, so the final question stays on screen while
        // checkShowSubmitUI reveals the submit button.
        if (questionTag < sleepAssessmentQuestionList.size()) {
            question = sleepAssessmentQuestionList.get(questionTag);
            mAdapter.setList(question.getSleepAssessmentOptionList());
            mAdapter.setCurrentSelectorPosition(-1);
            binding.tvQuestion.setText(question.getQuestionText());
            currentQuestionOrder = question.getQuestionOrder();
            // Shows the step as order over total, for example "3/10".
            binding.tvStep.setText(currentQuestionOrder + "/" + questionCount);
        }
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Guards the delayed advance, which may fire after the fragment has been detached from
            // its activity.
            if (!isDetached()) {
                questionTag++;
                showQuestionnaire();
                checkShowSubmitUI();
            }
        }

    };

    private void checkShowSubmitUI() {
        // Example: with questionCount 10, the tenth advance makes questionTag 10, and 10 > 9 shows
        // the button. Any earlier value hides it.
        if (questionTag > questionCount - 1) {
            binding.tvSubmit.setVisibility(View.VISIBLE);
        } else {
            binding.tvSubmit.setVisibility(View.GONE);

        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_sleep_appraisal;
    }
}
