/*
 * Binds to-do items into swipeable rows that show a check state, the content text and an optional
 * formatted reminder time. Taps on the check icon, the content and the right-side area are
 * registered as child clicks of the base adapter. Each bind also resets the row's swipe menu
 * before it is shown.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.todo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalmevikAiTodoAdapter extends BaseDidoQuickAdapter<CalmevikAiTodoItem, BaseDidoViewHolder> {

    /**
     * The pattern has two spaces between date and time, and the device's default locale supplies
     * the symbols.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault());

    public CalmevikAiTodoAdapter() {
        super(R.layout.item_calmevik_ai_todo);
        addChildClickViewIds(R.id.layout_todo_right);
        addChildClickViewIds(R.id.iv_todo_check);
        addChildClickViewIds(R.id.layout_todo_content);
    }

    @Override
    public void onBindViewHolder(BaseDidoViewHolder holder, int position) {
        // After the base bind, the swipe layout is reset so a recycled row does not show up with
        // its menu still open, and left swipe is enabled again.
        super.onBindViewHolder(holder, position);

        // 待办事项侧边滑动时，需要先进行此方法来复位状态
        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) holder.getView(R.id.swipe_layout);
        easySwipeMenuLayout.resetStatus();
        easySwipeMenuLayout.setCanLeftSwipe(true);
    }

    @Override
    protected void convert(@NonNull BaseDidoViewHolder holder, CalmevikAiTodoItem item) {
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_todo_check);
        TextView tvContent = (TextView) holder.getView(R.id.tv_todo_content);
        TextView tvRemind = (TextView) holder.getView(R.id.tv_todo_remind);

        // The selected state of the check icon reflects completion, so the icon's selector
        // drawable can show the checked look.
        ivCheck.setSelected(item.isCompleted());
        tvContent.setText(item.getContent());

        String remindText = buildRemindText(item);
        tvRemind.setText(remindText);
        tvRemind.setVisibility(TextUtils.isEmpty(remindText) ? View.GONE : View.VISIBLE);
    }

    private String buildRemindText(CalmevikAiTodoItem item) {
        // A reminder time of zero or less means there is no reminder; for example 0 gives an empty
        // string, which convert uses to hide the reminder view.
        if (item.getRemindTimeMillis() <= 0) {
            return "";
        }
        // The formatted time becomes the single format argument of the string resource.
        return getContext().getString(R.string.aiChat_model_239, dateFormat.format(new Date(item.getRemindTimeMillis())));
    }
}
