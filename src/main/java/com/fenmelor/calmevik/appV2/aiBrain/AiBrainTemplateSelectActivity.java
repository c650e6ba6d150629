/*
 * Lists analysis templates on a screen and returns the one the user taps to the caller.
 * startForResult passes the current choice in as an extra; onCreate reads it, builds an empty
 * list, registers the observer and asks the view model for summary templates. When the list
 * arrives, the highlight goes to the passed choice if that item is still in the list, and
 * otherwise to the first item. Tapping a row puts that item in the result with RESULT_OK and
 * closes the screen, while the back button closes it without setting a result.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.calmevik.common.widget.ItemSpacingDecoration;

import java.util.ArrayList;

public class AiBrainTemplateSelectActivity extends BaseActivity {

    /**
     * Key for the item chosen before opening; only startForResult writes it.
     */
    private static final String EXTRA_SELECTED_TEMPLATE_ITEM = "extra_selected_template_item";
    /**
     * Key under which the tapped TemplateItem is returned to the caller.
     */
    public static final String EXTRA_TEMPLATE_ITEM = "extra_template_item";

    private TemplateAdapter templateAdapter;
    private AiBrainTemplateSelectViewModel viewModel;
    /**
     * -1 means nothing is chosen, and the observer treats any id of zero or less the same way.
     */
    private int selectedTemplateId = -1;

    /**
     * selectedItem may be null, in which case the first template loaded is highlighted.
     */
    public static void startForResult(Context context, ActivityResultLauncher<Intent> launcher, TemplateItem selectedItem) {
        Intent intent = new Intent(context, AiBrainTemplateSelectActivity.class);
        intent.putExtra(EXTRA_SELECTED_TEMPLATE_ITEM, selectedItem);
        launcher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_brain_template_select);

        viewModel = new ViewModelProvider(this).get(AiBrainTemplateSelectViewModel.class);
        TemplateItem selectedTemplateItem = getIntent().getParcelableExtra(EXTRA_SELECTED_TEMPLATE_ITEM);
        if (selectedTemplateItem != null) {
            selectedTemplateId = selectedTemplateItem.id;
        }

        View ivBack = findViewById(R.id.iv_back);
        RecyclerView rvTemplate = findViewById(R.id.rv_template);

        ivBack.setOnClickListener(v -> finish());
        // The adapter starts empty and is filled only by the templateList observer.
        templateAdapter = new TemplateAdapter(new ArrayList<>(), item -> {
            selectedTemplateId = item.id;
            templateAdapter.setSelectedTemplateId(item.id);
            Intent data = new Intent();
            data.putExtra(EXTRA_TEMPLATE_ITEM, item);
            setResult(RESULT_OK, data);
            finish();
        });
        rvTemplate.setAdapter(templateAdapter);
        rvTemplate.addItemDecoration(new ItemSpacingDecoration(this, 0, 0, 0, 20));

        initObserver();
        viewModel.requestSummeryTemplates();

    }

    private void initObserver() {
        viewModel.templateList.observe(this, templateItems -> {
            // A null list shows an empty adapter and leaves the chosen id as it was.
            if (templateItems == null) {
                templateAdapter.setList(new ArrayList<>());
                return;
            }
            // Example: with choice 7 and ids 3, 7, 9 the choice stays 7; with ids 3, 9 it becomes
            // 3; with no choice it becomes 3. An empty list leaves the id unchanged.
            if (selectedTemplateId <= 0 && !templateItems.isEmpty()) {
                selectedTemplateId = templateItems.get(0).id;
            } else if (selectedTemplateId > 0) {
                boolean found = false;
                for (TemplateItem item : templateItems) {
                    if (item != null && item.id == selectedTemplateId) {
                        found = true;
                        break;
                    }
                }
                if (!found && !templateItems.isEmpty()) {
                    selectedTemplateId = templateItems.get(0).id;
                }
            }
            // The highlight is set before the list, so the rows bind with the right id already in
            // place.
            templateAdapter.setSelectedTemplateId(selectedTemplateId);
            templateAdapter.setList(templateItems);
        });
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }
}
