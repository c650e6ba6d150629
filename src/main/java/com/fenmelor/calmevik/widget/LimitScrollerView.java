/*
 * Scrolls groups of items upward in a loop, using three stacked LinearLayout layers that take
 * turns as the two visible layers and a hidden refill layer. An adapter supplies the item views.
 * Each step slides all three layers up by one layer height, then rotates the layer references, so
 * the layer that left the top moves to the bottom and is filled with the next items. A Handler
 * orders the work: one message binds data, the other runs a step, and each step schedules the next
 * after periodTime until cancel sets isCancel.
 */
package com.fenmelor.calmevik.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.LimitScrollAdapter;

/**
 * 分段轮播器
 */
public class LimitScrollerView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private String TAG = "LimitScrollerView";
    private int periodTime;
    private int durationTime;
    private int scrollHeight;
    private LinearLayout ll_content1, ll_content2, ll_content3;
    /**
     * ll_now and ll_center are the two visible layers, and ll_down sits below the visible height.
     * All three are reassigned after every step.
     */
    private LinearLayout ll_now, ll_center, ll_down;
    /**
     * Next adapter position to bind; it wraps to 0 at the adapter count.
     */
    private int dataIndex;//数据索引
    private boolean boundData;//是否加载过数据
    private OnItemClickListener clickListener;//item点击监听
    private LimitScrollAdapter adapter;
    /**
     * Set by cancel; checked before a step starts and before the next step is scheduled.
     */
    private boolean isCancel;
    private int limit;
    private final int MSG_SETDATA = 1;
    private final int MSG_SCROL = 2;
    /**
     * Created on the constructing thread's looper, so both message kinds run there in the order
     * they are due.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SETDATA) {
                boundData(true);
            } else if (msg.what == MSG_SCROL) {
                if (isCancel) {
                    return;
                }
                startAnimation();
            }
        }
    };

    /**
     * Both shorter constructors chain to the three-argument one, which inflates the layout and
     * reads the attributes.
     */
    public LimitScrollerView(Context context) {
        this(context, null);
        mContext = context;
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public LimitScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.limit_scroller, this, true);
        ll_content1 = (LinearLayout) findViewById(R.id.ll_content1);
        ll_content2 = (LinearLayout) findViewById(R.id.ll_content2);
        ll_content3 = (LinearLayout) findViewById(R.id.ll_content3);
        ll_now = ll_content1;
        ll_center = ll_content2;
        ll_down = ll_content3;
        // Styleable indexes 0, 1 and 2 are read as animation time, items per layer and pause
        // between steps. Without attributes, limit stays 0, so no items are bound, and both times
        // stay 0.
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LimitScroller);
            limit = t.getInt(1, 1);//显示几条
            durationTime = t.getInt(0, 1000);//动画时间
            periodTime = t.getInt(2, 1000);//间隔时间
            t.recycle();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view keeps two thirds of the measured height, and scrollHeight is half of that,
        // which is one third of the original. A 300 px measurement gives a 200 px view and 100 px
        // steps.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() * 2 / 3);
        scrollHeight = getMeasuredHeight() / 2;
    }


    /**
     * 执行动画
     */
    private void startAnimation() {
        if (isCancel) {
            return;
        }
        // All three layers rise by scrollHeight together. The top one fades from 1 to 0.5, the one
        // moving into the top position from 0.5 to 1, and the bottom one stays at 0.5.
        Log.i(TAG, "滚动");
        //第一个动画
        ObjectAnimator yp1 = ObjectAnimator.ofFloat(ll_now, "Y", ll_now.getY(), ll_now.getY() - scrollHeight);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(ll_now, "alpha", 1.0F, 0.5F);
        //第二个动画
        ObjectAnimator yp2 = ObjectAnimator.ofFloat(ll_center, "Y", ll_center.getY(), ll_center.getY() - scrollHeight);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(ll_center, "alpha", 0.5F, 1f);
        //第三个动画
        Animation scaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scale_animation);
        // The scale animation on the layer moving into the top lasts three animation times, so it
        // continues after the slide ends.
        scaleAnimation.setDuration(durationTime * 3);
        ll_center.startAnimation(scaleAnimation);
        ObjectAnimator yp3 = ObjectAnimator.ofFloat(ll_down, "Y", ll_down.getY(), ll_down.getY() - scrollHeight);
        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(ll_down, "alpha", 0.5F, 0.5f);
        AnimatorSet set1 = new AnimatorSet();

        set1.setDuration(durationTime);
        set1.playTogether(yp1, yp2, yp3, alpha1, alpha2, alpha3);
        set1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Positions are set directly instead of being left where the animators stopped, so
                // the layers sit at exact multiples of scrollHeight. The layer that left the top
                // goes to 2 × scrollHeight, below the visible area.
                ll_now.setY(2 * scrollHeight);
                ll_center.setY(0);
                ll_down.setY(scrollHeight);
                //动画结束后，调换分层位置，重新指定显示层

                LinearLayout x = ll_now;
                ll_now = ll_center;
                ll_center = ll_down;
                ll_down = x;//轮换位置，以便对数据进行更换
                // Only the new bottom layer is refilled; the two visible layers keep their views.
                boundData(false);
                // Clearing first keeps at most one step pending, even if startScroll queued one
                // during the animation.
                handler.removeMessages(MSG_SCROL);
                if (isCancel) {
                    return;
                }
                //启动定时器
                handler.sendEmptyMessageDelayed(MSG_SCROL, periodTime);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        set1.start();
    }

    /**
     * 绑定数据
     */
    private void boundData(boolean isFirst) {
        // Nothing happens without an adapter or with an empty one. With count 5 and limit 2, the
        // first binding fills the top layer with items 0,1, the middle layer with 2,3 and the
        // bottom layer with 4,0; the next refill takes 1,2.
        if (adapter != null && adapter.getCount() > 0) {
            if (isFirst) {//第一次更新所有层级布局
                boundData = true;
                ll_now.removeAllViews();//底部布局全部刷新
                for (int i = 0; i < limit; i++) {
                    if (dataIndex >= adapter.getCount()) {
                        dataIndex = 0;//设置数据下标
                    }
                    View view = adapter.getView(dataIndex);//取数据视图
                    view.setClickable(true);//设置布局点击
                    view.setOnClickListener(this);
                    ll_now.addView(view);//更新数据
                    dataIndex += 1;//增加数据下标
                }
                ll_center.removeAllViews();//绑定中间层
                for (int i = 0; i < limit; i++) {
                    if (dataIndex >= adapter.getCount()) {
                        dataIndex = 0;
                    }
                    View view = adapter.getView(dataIndex);
                    view.setClickable(true);
                    view.setOnClickListener(this);
                    ll_center.addView(view);
                    dataIndex += 1;
                }
            }
            ll_down.removeAllViews();//绑定顶部层的信息
            for (int i = 0; i < limit; i++) {
                if (dataIndex >= adapter.getCount()) {
                    dataIndex = 0;
                }
                View view = adapter.getView(dataIndex);
                view.setClickable(true);
                view.setOnClickListener(this);
                ll_down.addView(view);
                dataIndex += 1;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Passes the tapped item view's tag, which is null if none was set on it.
        if (clickListener != null) {
            Object object = v.getTag();
            clickListener.onItemClick(object);
        }
    }

    public void setDataAdapter(LimitScrollAdapter adapter) {
        this.adapter = adapter;
        // Binding happens when the handler runs this message, not during this call.
        handler.sendEmptyMessage(MSG_SETDATA);//第一次数据绑定
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        // Does nothing without items. The bind message is sent without delay and the step with
        // one, so the layers are bound before the first step runs.
        if (adapter != null && adapter.getCount() > 0) {
            if (!boundData) {
                handler.sendEmptyMessage(MSG_SETDATA);//第一次数据绑定
            }
            isCancel = false;
            Log.e(TAG, "开始滚动");
            handler.removeMessages(MSG_SCROL);
            handler.sendEmptyMessageDelayed(MSG_SCROL, periodTime);
        }
    }


    /**
     * Only sets the flag. A running animation still finishes and rotates the layers, but no later
     * step is scheduled or started.
     */
    public void cancel() {
        isCancel = true;
        Log.e(TAG, "停止滚动");
    }

    /**
     * 添加item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnItemClickListener {
        void onItemClick(Object object);
    }

}
