/*
 * Exercises generated bindings through the data-binding runtime under Robolectric. setContentView
 * must return the generated Impl class and register it on its root, so getBinding finds the same
 * object. An onClick handler set on a binding must receive the clicked view once bindings execute.
 * AiShopChatActivity, started with the three extras of its test intent, must leave a binding with
 * a view model on its content view.
 */
package com.fenmelor.calmevik.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.chat.AiShopChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrittenBindingTest {
  @Test
  public void setContentViewReturnsTheWrittenBinding() {
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    ItemSleepOptionBinding binding = DataBindingUtil.setContentView(activity, R.layout.item_sleep_option);
    assertTrue(binding instanceof ItemSleepOptionBindingImpl);
    assertEquals(R.id.tv_content, binding.tvContent.getId());
    assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
  }

  @Test
  public void onClickReachesTheViewsItsHandlerNames() {
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    FragmentAiBoxControlBinding binding = FragmentAiBoxControlBinding.inflate(activity.getLayoutInflater());
    View[] clicked = new View[1];
    binding.setOnClick(new OnClickEvent() {
      @Override
      public void singleClick(View v) {
        clicked[0] = v;
      }
    });
    // Variables set on a binding are only applied when pending bindings execute, so without this
    // the handler would not yet be wired to layoutEq.
    binding.executePendingBindings();
    OnClickEvent.lastTime = 0; // a click of an earlier test in this JVM would make this one a double tap
    binding.layoutEq.performClick();
    assertSame(binding.layoutEq, clicked[0]);
  }

  @Test
  public void shopChatBindsTheViewModelItSets() {
    Intent intent = new Intent().putExtra("gptAppId", 1).putExtra("bgUrl", "").putExtra("welcomeMessage", "hi");
    Activity activity = Robolectric.buildActivity(AiShopChatActivity.class, intent).setup().get();
    // The first child of android.R.id.content is the root the activity's layout was set on, and
    // getBinding reads the binding registered on that root.
    ActivityAiChatGptXin2Binding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    assertNotNull(binding.getVm());
  }
}
