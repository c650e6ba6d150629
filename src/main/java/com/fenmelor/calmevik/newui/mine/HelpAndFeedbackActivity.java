/*
 * Shows the help screen with three entries. One opens FragmentContentActivity with tag 6, one
 * opens FeedbackActivity with argument 1, and a customer-service entry asks for confirmation and
 * then hands Constant.SERVICE_TEL to a mail or phone app. The customer-service entry is shown only
 * when LanguageUtil.isZh reports Chinese.
 */
package com.fenmelor.calmevik.newui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.ActivityHelpAndFeedbackBinding;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.FeedbackActivity;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.widget.CommonDialog;

public class HelpAndFeedbackActivity extends BaseActivity {
    private ActivityHelpAndFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView takes its root and before initView reaches
        // its child views.
        initBinding();
        setContentView(binding.getRoot());
        initView();
    }

    private void initBinding() {
        binding = ActivityHelpAndFeedbackBinding.inflate(getLayoutInflater());
    }

    private void initView() {
        binding.titleBar.setOnBackClickListener(view -> finish());
        binding.llConnect.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(HelpAndFeedbackActivity.this, FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 6);
                startActivity(intent);
            }
        });

        binding.llQuestion.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                FeedbackActivity.startFeedbackActivity(HelpAndFeedbackActivity.this, 1);
            }
        });

        binding.llCustomer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The dialog layout is inflated with no parent and passed to CommonDialog. Its
                // buttons are looked up on that same view, so their listeners act on this dialog.
                View view = View.inflate(HelpAndFeedbackActivity.this, R.layout.dialog_go_customer, null);
                CommonDialog dialog = new CommonDialog(HelpAndFeedbackActivity.this, view);
                dialog.setGravity(Gravity.CENTER);
                dialog.setWidth(R.dimen.dp_329);
                dialog.showDialog();

                TextView mTvConfirm = view.findViewById(R.id.tv_confirm);
                TextView mTvCancel = view.findViewById(R.id.tv_cancel);

                mTvConfirm.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        dialog.dismissDialog();
                        // The dialog is dismissed first. A contact value containing "@" then goes
                        // out as a mailto SENDTO intent, and anything else as a tel URI for
                        // ACTION_DIAL, which opens the dialer with the number filled in rather
                        // than placing the call.
                        Intent intent;
                        final String tel = Constant.SERVICE_TEL;
                        if (tel != null && tel.contains("@")) {
                            intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("mailto:" + tel));
                        } else {
                            intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + tel));
                        }
                        startActivity(intent);
                    }
                });

                mTvCancel.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        dialog.dismissDialog();
                    }
                });
            }
        });

        // With View.GONE the entry takes no space and cannot be tapped, so its listener above runs
        // only on Chinese setups.
        if (LanguageUtil.isZh(this)) {
            binding.llCustomer.setVisibility(View.VISIBLE);
        } else {
            binding.llCustomer.setVisibility(View.GONE);
        }


    }
}
