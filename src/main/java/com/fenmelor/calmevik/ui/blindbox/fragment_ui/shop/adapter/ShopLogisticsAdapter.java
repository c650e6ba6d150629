/*
 * Lists logistics tracking entries, each with a heading, a message and a connecting line image,
 * and turns every 11-digit number inside a message into a red tappable span. Tapping such a number
 * opens a centered dialog showing it; its confirm button hands a tel: URI to the dialer, and its
 * cancel button just closes it. A null list is replaced by an empty one or ignored, and item
 * clicks are wired only when a listener exists.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetLogisticsResult;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopLogisticsAdapter extends RecyclerView.Adapter<ShopLogisticsAdapter.ViewHolder> {

    private List<GetLogisticsResult.DataDTO.DataDTO_1> beans;
    private Context mContext;

    /**
     * Replaces the list reference and redraws all rows; null is ignored, so beans is never null.
     */
    public void setBeans(List<GetLogisticsResult.DataDTO.DataDTO_1> beans) {
        if (beans == null) return;
        this.beans = beans;
        notifyDataSetChanged();

    }

    public List<GetLogisticsResult.DataDTO.DataDTO_1> getBeans() {
        return beans;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * mContext is kept for the dial dialog and for starting the dialer, so it must be able to show
     * a dialog and start an activity.
     */
    public ShopLogisticsAdapter(Context context, List<GetLogisticsResult.DataDTO.DataDTO_1> mBeans) {
        mContext = context;
        if (mBeans == null) {
            beans = new ArrayList<>();
        } else {
            beans = mBeans;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_logistics_time;
        TextView tv_message;
        ImageView view_line;

        public ViewHolder(View view) {
            super(view);
            tv_logistics_time = view.findViewById(R.id.tv_logistics_time);
            tv_message = view.findViewById(R.id.tv_message);
            view_line = view.findViewById(R.id.view_line);

        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_logistics_information, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        //item 点击
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported index follows the
                    // row's current place, not the position it was bound at.
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                    return true;
                }
            });

        }
        GetLogisticsResult.DataDTO.DataDTO_1 data = beans.get(position);
        // Entries without a status show their time as the heading and the context as the message;
        // with a status, the status becomes the heading and the message reads time, two spaces,
        // then context.
        if (TextUtils.isEmpty(data.getStatus())) {
            viewHolder.tv_logistics_time.setText(data.getTime());
            viewHolder.tv_message.setText(data.getContext());


        } else {
            viewHolder.tv_logistics_time.setText(data.getStatus());
            viewHolder.tv_message.setText(data.getTime() + "" + "  " + data.getContext());
        }
        //让文本中的电话号码可点击
        viewHolder.tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        // The message is read back from the TextView after the branch above set it, so the spans
        // cover whichever text that branch chose; without the movement method set just before,
        // taps on the spans would not be delivered.
        viewHolder.tv_message.setText(getSpannableString(viewHolder.tv_message.getText().toString()));


        // With several entries the last row hides its line, so for three entries rows 0 and 1 show
        // it and row 2 does not; a single entry keeps its line visible.
        if (beans.size() > 1) {
            viewHolder.view_line.setVisibility(position == beans.size() - 1 ? View.GONE : View.VISIBLE);
        } else {
            viewHolder.view_line.setVisibility(View.VISIBLE);
        }
    }

    private SpannableString getSpannableString(String content) {
        SpannableString spannableString = new SpannableString(content);
        // The word boundaries require a run of exactly 11 digits: in abc 12345678901 x it matches,
        // but a 12-digit run, or 11 digits joined to letters, does not.
        Pattern pattern = Pattern.compile("\\b\\d{11}\\b"); // 正则表达式：\b\d{11}\b 表示11位数字
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            String phoneNumber = matcher.group();
            // Each match gets its own span that holds that match's number, so tapping one number
            // never dials another.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // 点击时的操作
                    telDialog(phoneNumber);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false); // 去掉下划线
                    ds.setARGB(255, 255, 35, 35); // 设置文字颜色为红色
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return spannableString;
    }


    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private void telDialog(String number) {
        View view = View.inflate(mContext, R.layout.dialog_to_service, null);
        CommonDialog serviceDialog = new CommonDialog(mContext, view);
        serviceDialog.setGravity(Gravity.CENTER);
        TextView tv_number = view.findViewById(R.id.tv_number);
        tv_number.setText(number);
        TextView tv_affirm = view.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, and the dialog closes afterwards.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + number));
                mContext.startActivity(intent);
                serviceDialog.dismissDialog();
            }
        });
        TextView tv_cancer = view.findViewById(R.id.tv_cancer);
        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                serviceDialog.dismissDialog();
            }
        });
        serviceDialog.showDialog();
    }
}
