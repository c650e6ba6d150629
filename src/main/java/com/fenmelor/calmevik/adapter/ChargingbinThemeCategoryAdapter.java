/*
 * Shows theme categories as rows, each with a title and its own horizontal list of themes. On
 * every bind it builds a new LinearLayoutManager and ChargingbinThemeAdapter for the row's nested
 * RecyclerView, copies the category's themes into DeviceThemeListResult.DataDTO items and gives
 * them to that child adapter. Taps on a child's tv_change_chargingbin go to the one listener held
 * here, along with the tapped theme.
 */
package com.fenmelor.calmevik.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemChargingbinCategoryThemeBinding;
import com.fenmelor.calmevik.network.result.DeviceThemeCategoryListResult;
import com.fenmelor.calmevik.network.result.DeviceThemeListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

import java.util.ArrayList;
import java.util.List;

public class ChargingbinThemeCategoryAdapter extends BaseDidoQuickAdapter<DeviceThemeCategoryListResult.DataDTO, BaseDidoDataBindingHolder<ItemChargingbinCategoryThemeBinding>> {

    /**
     * Shared by every nested child adapter; while it is null, taps on the change view do nothing,
     * and because it is read at tap time, a listener set after rows are bound still works.
     */
    private OnChargingbinThemeChangeListener chargingbinThemeChangeListener;

    public ChargingbinThemeCategoryAdapter() {
        super(R.layout.item_chargingbin_category_theme);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemChargingbinCategoryThemeBinding> holder, DeviceThemeCategoryListResult.DataDTO data) {
        final ItemChargingbinCategoryThemeBinding dataBinding = holder.getDataBinding();
        holder.setText(R.id.tv_title,data.getCategoryName());
        RecyclerView recyclerView = dataBinding.recyTheme;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new child adapter replaces the old one on each bind, so a reused row never shows
        // another category's themes.
        final ChargingbinThemeAdapter adapter = new ChargingbinThemeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_change_chargingbin);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if(view.getId() == R.id.tv_change_chargingbin){
                if(chargingbinThemeChangeListener != null){
                    // position indexes the child adapter's own data, so it picks a theme of this
                    // category, not a category of the outer list.
                    chargingbinThemeChangeListener.OnChargingbinThemeChange(adapter.getData().get(position));
                }
            }
        });
        // getDeviceThemeList() must not be null; an empty list gives an empty horizontal row.
        List<DeviceThemeCategoryListResult.DataDTO.DeviceThemeListDTO> chargingbinCategoryThemeList =  data.getDeviceThemeList();
        List<DeviceThemeListResult.DataDTO> datas = new ArrayList<>();
        for (int i = 0; i < chargingbinCategoryThemeList.size(); i++) {
            // Each theme is copied field by field into a DeviceThemeListResult.DataDTO, with the
            // constant true as the first constructor argument for every entry.
            datas.add(new DeviceThemeListResult.DataDTO(true, chargingbinCategoryThemeList.get(i).getId(),chargingbinCategoryThemeList.get(i).getThemeName(), chargingbinCategoryThemeList.get(i).getPreviewImgUrl(), chargingbinCategoryThemeList.get(i).getImgUrl()
            , chargingbinCategoryThemeList.get(i).getBinFileUrl(),chargingbinCategoryThemeList.get(i).getState()));
        }
        adapter.setList(datas);
        dataBinding.executePendingBindings();
    }

    public void setChargingbinThemeChangeListener(OnChargingbinThemeChangeListener chargingbinThemeChangeListener){
           this.chargingbinThemeChangeListener = chargingbinThemeChangeListener;
    }

    public interface OnChargingbinThemeChangeListener {
        void OnChargingbinThemeChange(DeviceThemeListResult.DataDTO bean);
    }
}
