/*
 * A bottom sheet that collects a real name and an Alipay account and passes them to a listener.
 * The constructor builds the view binding, lets taps outside close the sheet, then wires the
 * commit button. On commit the button checks both fields and then calls OnBindListener with the
 * account first and the name second.
 */
package com.fenmelor.calmevik.ui.withdrawal.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogBindAlipayBottomBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.BaseBottomView;

public class BindAlipayBottomDialog extends BaseBottomView {

  DialogBindAlipayBottomBinding binding;
  private OnBindListener onBindListener;

  public BindAlipayBottomDialog(Context context) {
    super(context);
    initView();
    setOutSideCancelable(true);
    setClickListener();
  }

  @Override
  protected ViewGroup setContentContainer() {
    return binding.contentContainer;
  }

  @Override
  protected View setOutMostContainer() {
    return binding.outMostContainer;
  }

  /**
   * The binding is created from the root view after initViews(), and setView() and initAnim() run
   * after it. setClickListener() in the constructor reads binding, so it must stay after this
   * call.
   */
  private void initView(){
    initViews();
    binding = DialogBindAlipayBottomBinding.bind(getRootView());

    setView();
    initAnim();
  }

  public void showDialog(){
    if (!isShowing()){
      show();
    }
  }

  public void dismissDialog(){
    if (isShowing()){
      dismiss();
    }
  }

  private void setClickListener(){
    binding.btnCommit.setOnClickListener(new OnClickEvent() {

      @Override
      public void singleClick(View v) {
        // Only the name is trimmed; the account is checked and passed on exactly as typed.
        String name = binding.etName.getText().toString().trim();
        String account = binding.etAccount.getText().toString();
        if (TextUtils.isEmpty(name)){
          ToastUtils.show("请输入真实姓名");
          return;
        }
        if (TextUtils.isEmpty(account)){
          ToastUtils.show("请输入支付宝账号");
          return;
        }
        // Nothing here dismisses the sheet, and with no listener set, valid input goes nowhere.
        if (onBindListener != null){
          onBindListener.bindAlipay(account, name);
        }
      }
    });
  }

  public void setOnBindListener(OnBindListener onBindListener) {
    this.onBindListener = onBindListener;
  }

  @Override
  protected int setContentView() {
    return R.layout.dialog_bind_alipay_bottom;
  }

  public interface OnBindListener{
    void bindAlipay(String account, String name);
  }

}
