package com.calmevik.galaxy.ui.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The chat screen opens on the assistant it is handed, as the app's assistant lists start it. */
@RunWith(RobolectricTestRunner.class)
public class AiChatGptXinActivityTest {

    @Test
    public void opensOnTheAssistantItIsGiven() {
        GetChatGptClassifyIdListResult.DataDTO data =
                new GetChatGptClassifyIdListResult.DataDTO("", "", "Travel helper", "Plans trips");
        data.setId(7);
        data.setType(1);
        data.setSupportOnlineSearch(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChatGptXinActivity.class);
        intent.putExtra("data", data);

        try (ActivityController<AiChatGptXinActivity> controller =
                     Robolectric.buildActivity(AiChatGptXinActivity.class, intent).setup()) {
            AiChatGptXinActivity activity = controller.get();
            assertEquals("Travel helper", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
            // Until the quota says otherwise the user is on the free package, which hides online
            // search even for an assistant that supports it; only assistant 1 offers sorting.
            assertEquals(View.GONE, activity.findViewById(R.id.ll_net_search).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.iv_sorting_entry).getVisibility());
        }
    }
}
