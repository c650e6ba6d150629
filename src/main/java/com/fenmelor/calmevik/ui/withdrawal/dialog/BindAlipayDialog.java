/*
 * A plain Dialog form for binding an Alipay account, placed at the bottom of the screen at full
 * width. Its views are built in onCreate, which runs on the first show, so binding stays null
 * until then. setOnBindListener may still be called earlier, because the click handler reads the
 * listener only when the button is tapped. The commit button applies the same checks as the
 * bottom-sheet version: a non-empty trimmed name, then a non-empty account.
 */
package com.fenmelor.calmevik.ui.withdrawal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogBindAlipayBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;

public class BindAlipayDialog extends Dialog {

  DialogBindAlipayBinding binding;
  private OnBindListener onBindListener;

  public BindAlipayDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }

  private void init(){
    // binding is assigned first because setClickListener() dereferences its button.
    binding = DialogBindAlipayBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setClickListener();
    setDismiss();
    setAttributes();
    initView();
  }

  private void setClickListener(){
    binding.btnCommit.setOnClickListener(new OnClickEvent() {

      @Override
      public void singleClick(View v) {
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
        if (onBindListener != null){
          onBindListener.bindAlipay(account, name);
        }
      }
    });
  }

  private void setDismiss(){
    this.setCancelable(true);
    this.setCanceledOnTouchOutside(true);
  }

  private void setAttributes(){
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // Full width, a height fitted to content and bottom gravity make the window span the lower
    // edge like a sheet. Clearing the window background drawable removes the default dialog frame,
    // and the named style supplies the enter and exit animation.
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
    attributes.gravity = Gravity.BOTTOM;
    window.setAttributes(attributes);
    window.setBackgroundDrawable(null);
    window.setWindowAnimations(R.style.BottomDialog_Animation);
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

  public void setOnBindListener(OnBindListener onBindListener) {
    this.onBindListener = onBindListener;
  }

  private void initView(){

  }

  public interface OnBindListener{
    void bindAlipay(String account, String name);
  }

}
