/*
 * A LinearLayout that inflates a five-tab bar and keeps exactly one tab marked selected. A tap on
 * a tab container maps its view id to a tab index, clears every icon and label, marks the chosen
 * ones, then reports the index to the listener. Callers can also select a tab by index without
 * notifying anyone, and can hide the sleep, AI and store tabs along with their spacers. The AI tab
 * has no label, so only its icon is marked.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.fenmelor.calmevik.R;

public class CustomBottomNavigationView extends LinearLayout {

    /**
     * These indices go to setSelectorByIndex and to the listener; they do not follow the order of
     * the ids bound below.
     */
    private static final int INDEX_TAB_HOME = 0;
    private static final int INDEX_TAB_SLEEP_MUSIC = 1;
    private static final int INDEX_TAB_CHAT = 2;
    private static final int INDEX_TAB_BOX = 3;
    private static final int INDEX_TAB_SETTING = 4;

    /**
     * llSleep is bound to ll_music and maps to INDEX_TAB_SLEEP_MUSIC.
     */
    private LinearLayout llHome, llSleep, llStore, llMine, llAi;

    private TextView tv_home, tv_music, tv_store, tv_mine;

    private ImageView iv_home, iv_music, iv_calmevik_ai, iv_store, iv_mine;
    /**
     * Spacers hidden and shown together with their tab so the bar's spacing stays consistent.
     */
    private Space spaceSleep;
    private Space spaceAI;
    private Space spaceStore;

    /**
     * May be null, in which case taps only change the highlight.
     */
    private OnTabSelectorListener onTabSelectorListener;

    public CustomBottomNavigationView(Context context) {
        super(context);
        init(context);
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * GONE removes the tab and its spacer from the layout; the current selection is left as it is.
     */
    public void setSleepVisibility(boolean show) {
        if (show) {
            spaceSleep.setVisibility(VISIBLE);
            llSleep.setVisibility(VISIBLE);
        } else {
            spaceSleep.setVisibility(GONE);
            llSleep.setVisibility(GONE);
        }
    }

    /**
     * Hides or shows the AI tab and its spacer together, the same way as the sleep tab.
     */
    public void setAIVisibility(boolean show) {
        if (show) {
            spaceAI.setVisibility(VISIBLE);
            llAi.setVisibility(VISIBLE);
        } else {
            spaceAI.setVisibility(GONE);
            llAi.setVisibility(GONE);
        }
    }

    /**
     * Hides or shows the store tab and its spacer together, the same way as the sleep tab.
     */
    public void setStoreVisibility(boolean show) {
        if (show) {
            spaceStore.setVisibility(VISIBLE);
            llStore.setVisibility(VISIBLE);
        } else {
            spaceStore.setVisibility(GONE);
            llStore.setVisibility(GONE);
        }
    }


    /**
     * Every constructor calls this, so all fields are bound before any public method can be used.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children its own, which lets findViewById
        // below find them.
        inflater.inflate(R.layout.layout_app_tab, this, true);

        llHome = findViewById(R.id.ll_home);
        llSleep = findViewById(R.id.ll_music);
        llStore = findViewById(R.id.ll_store);
        llMine = findViewById(R.id.ll_mine);
        llAi = findViewById(R.id.ll_ai);

        tv_home = findViewById(R.id.tv_home);
        tv_music = findViewById(R.id.tv_music);
        tv_store = findViewById(R.id.tv_store);
        tv_mine = findViewById(R.id.tv_mine);

        iv_home = findViewById(R.id.iv_home);
        iv_music = findViewById(R.id.iv_music);
        iv_calmevik_ai = findViewById(R.id.iv_calmevik_ai);
        iv_store = findViewById(R.id.iv_store);
        iv_mine = findViewById(R.id.iv_mine);

        spaceSleep = findViewById(R.id.space_sleep);
        spaceAI = findViewById(R.id.space_ai);
        spaceStore = findViewById(R.id.space_store);

        // Every tab forwards to onNavItemClicked, which tells the tabs apart by view id.
        llHome.setOnClickListener(v -> onNavItemClicked(v));
        llSleep.setOnClickListener(v -> onNavItemClicked(v));
        llStore.setOnClickListener(v -> onNavItemClicked(v));
        llMine.setOnClickListener(v -> onNavItemClicked(v));
        llAi.setOnClickListener(v -> onNavItemClicked(v));
    }

    /**
     * An index outside 0 to 4 changes nothing and keeps the previous selection; the listener is
     * not called from here.
     */
    public void setSelectorByIndex(int index) {
        switch (index) {
            case INDEX_TAB_HOME:
                setSelectorUI(iv_home, tv_home);
                break;
            case INDEX_TAB_SLEEP_MUSIC:
                setSelectorUI(iv_music, tv_music);
                break;
            case INDEX_TAB_CHAT:
                setSelectorUI(iv_calmevik_ai, null);
                break;
            case INDEX_TAB_BOX:
                setSelectorUI(iv_store, tv_store);
                break;
            case INDEX_TAB_SETTING:
                setSelectorUI(iv_mine, tv_mine);
                break;
        }
    }

    /**
     * Clearing everything first leaves only the given icon and label selected; either may be null.
     */
    private void setSelectorUI(ImageView iv, TextView tv) {
        setUnSelected();
        if (iv != null)
            iv.setSelected(true);
        if (tv != null)
            tv.setSelected(true);
    }

    /**
     * Resets all four labels and all five icons, the AI tab having no label.
     */
    private void setUnSelected() {
        tv_home.setSelected(false);
        tv_music.setSelected(false);
        tv_store.setSelected(false);
        tv_mine.setSelected(false);

        iv_home.setSelected(false);
        iv_music.setSelected(false);
        iv_calmevik_ai.setSelected(false);
        iv_store.setSelected(false);
        iv_mine.setSelected(false);
    }

    /**
     * Clicks always come from one of the five containers registered in init.
     */
    private void onNavItemClicked(View v) {
        // An unrecognised id falls back to the home tab.
        int index = INDEX_TAB_HOME;
        int id = v.getId();
        if (id == R.id.ll_home) {
            index = INDEX_TAB_HOME;
        } else if (id == R.id.ll_music) {
            index = INDEX_TAB_SLEEP_MUSIC;
        } else if (id == R.id.ll_store) {
            index = INDEX_TAB_BOX;
        } else if (id == R.id.ll_mine) {
            index = INDEX_TAB_SETTING;
        } else if (id == R.id.ll_ai) {
            index = INDEX_TAB_CHAT;
        }
        setSelectorByIndex(index);
        // The listener is called even when the tapped tab was already selected.
        if (onTabSelectorListener != null) {
            onTabSelectorListener.onTabSelector(index);
        }
    }

    /**
     * Passing null stops tab notifications.
     */
    public void setOnTabSelectorListener(OnTabSelectorListener onTabSelectorListener) {
        this.onTabSelectorListener = onTabSelectorListener;
    }

    /**
     * Receives one of the INDEX_TAB_* values, 0 to 4.
     */
    public interface OnTabSelectorListener {
        void onTabSelector(int index);
    }
}
