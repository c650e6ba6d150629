/*
 * Menu screen that launches each speech and music demo. On creation it inflates the menu layout,
 * registers itself as the click listener on thirteen buttons, and then asks FileUtil to request
 * permissions. Every click comes back to onClick, which maps the tapped view's id to one demo
 * activity and starts it with an explicit intent. Each button therefore needs both a registration
 * in initLayout and a matching branch in onClick. The activity keeps no state of its own.
 */
package com.calmevik.common.aiuikugou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calmevik.common.R;
import com.calmevik.common.aiuikugou.kugouMusic.KugouDemo;
import com.calmevik.common.aiuikugou.mainFunction.AsrActivity;
import com.calmevik.common.aiuikugou.mainFunction.InteractActivity;
import com.calmevik.common.aiuikugou.mainFunction.LocalTTSActivity;
import com.calmevik.common.aiuikugou.mainFunction.TTSActivity;
import com.calmevik.common.aiuikugou.mainFunction.WakeupActivity;
import com.calmevik.common.aiuikugou.optionalFunction.DynamicEntityActivity;
import com.calmevik.common.aiuikugou.optionalFunction.InteractCertainTimeActivity;
import com.calmevik.common.aiuikugou.optionalFunction.ReadFileTest_Asr;
import com.calmevik.common.aiuikugou.optionalFunction.ReadFileTest_DenoiseAndAsr;
import com.calmevik.common.aiuikugou.optionalFunction.ReadFileTest_Zhaiboshu;
import com.calmevik.common.aiuikugou.optionalFunction.SayWhenSeeingActivity;
import com.calmevik.common.aiuikugou.optionalFunction.TextNlpActivity;
import com.calmevik.common.aiuikugou.utils.FileUtil;

public class MainDemoActivity extends Activity implements View.OnClickListener{
    /**
     * setContentView must run before initLayout, because findViewById only finds the buttons once
     * the layout is inflated; in the other order each lookup returns null and the first
     * setOnClickListener call throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_demo);
        initLayout();

        // Called after the layout is set up, so the buttons are already wired when permissions are
        // requested.
        FileUtil.requestPermissions(this);
    }

    /**
     * Points all thirteen menu buttons at this activity; an id missing from the layout makes
     * findViewById return null and onCreate fail.
     */
    private void initLayout() {
        findViewById(R.id.wakeup).setOnClickListener(this);
        findViewById(R.id.asr).setOnClickListener(this);
        findViewById(R.id.online_tts).setOnClickListener(this);
        findViewById(R.id.offline_tts).setOnClickListener(this);
        findViewById(R.id.interactDemo).setOnClickListener(this);
        findViewById(R.id.interactCertainTime).setOnClickListener(this);
        findViewById(R.id.textNlp).setOnClickListener(this);
        //动态实体
        findViewById(R.id.dynamicEntity).setOnClickListener(this);
        findViewById(R.id.dynamicEntitySayWhenseeing).setOnClickListener(this);

        findViewById(R.id.ReadFileTest_Asr).setOnClickListener(this);
        findViewById(R.id.ReadFileTest_DenoiseAndAsr).setOnClickListener(this);
        findViewById(R.id.ReadFileTest_Zhaiboshu).setOnClickListener(this);
        findViewById(R.id.kugouMusic).setOnClickListener(this);
    }


    /**
     * An if-else chain on the id is used, which works whether or not the generated R ids are
     * compile-time constants.
     */
    @Override
    public void onClick(View view) {
        // For example, tapping the button with id R.id.asr fails the wakeup test, matches the
        // second test and starts AsrActivity; an id with no branch falls through every test and
        // nothing starts.
        int id = view.getId();
        if (id == R.id.wakeup) {
            startActivity(new Intent(this, WakeupActivity.class));
        } else if (id == R.id.asr) {
            startActivity(new Intent(this, AsrActivity.class));
        } else if (id == R.id.online_tts) {
            startActivity(new Intent(this, TTSActivity.class));
        } else if (id == R.id.offline_tts) {
            startActivity(new Intent(this, LocalTTSActivity.class));
        } else if (id == R.id.interactDemo) {
            startActivity(new Intent(this, InteractActivity.class));
        } else if (id == R.id.interactCertainTime) {
            startActivity(new Intent(this, InteractCertainTimeActivity.class));
        } else if (id == R.id.textNlp) {
            startActivity(new Intent(this, TextNlpActivity.class));
        } else if (id == R.id.dynamicEntity) {
            startActivity(new Intent(this, DynamicEntityActivity.class));
        } else if (id == R.id.dynamicEntitySayWhenseeing) {
            startActivity(new Intent(this, SayWhenSeeingActivity.class));
        } else if (id == R.id.ReadFileTest_Asr) {
            startActivity(new Intent(this, ReadFileTest_Asr.class));
        } else if (id == R.id.ReadFileTest_DenoiseAndAsr) {
            startActivity(new Intent(this, ReadFileTest_DenoiseAndAsr.class));
        } else if (id == R.id.ReadFileTest_Zhaiboshu) {
            startActivity(new Intent(this, ReadFileTest_Zhaiboshu.class));
        } else if (id == R.id.kugouMusic) {
            startActivity(new Intent(this, KugouDemo.class));
        }
    }
}
