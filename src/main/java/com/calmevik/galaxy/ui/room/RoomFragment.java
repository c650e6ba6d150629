/*
 * Fragment that binds its layout to a RoomViewModel and fills two lists: a vertical hot-room list
 * and a horizontal room list, each given ten items from BaseDidoQuickAdapter.createData. initView
 * builds the binding, the view model, the adapters and the layout managers, and hands them to the
 * layout through data binding. onViewCreated then loads the items, so it relies on initView having
 * already created both adapters.
 */
package com.calmevik.galaxy.ui.room;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.HomeHotRoomAdapter;
import com.calmevik.galaxy.adapter.RoomAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.databinding.FragmentRoomBinding;
import com.calmevik.galaxy.ui.room.view_model.RoomViewModel;

public class RoomFragment extends BaseFragment {


    private FragmentRoomBinding binding;
    private RoomViewModel viewModel;

    private HomeHotRoomAdapter hotRoomAdapter;
    private RoomAdapter roomAdapter;


    //---------------------------------生命周期-------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    //----------------------------------初始化-------------------------------

    @Override
    protected int layoutId() {
        return R.layout.fragment_room;
    }

    @Override
    protected void initView(View rootView) {
        binding = FragmentRoomBinding.bind(rootView);
        viewModel = new ViewModelProvider(this).get(RoomViewModel.class);
        binding.setVm(viewModel);
        // Also stored in the base class field mBinding for use by BaseFragment.
        mBinding = binding;
        // Lets LiveData referenced from the layout update views while this fragment is active.
        binding.setLifecycleOwner(this);

        binding.setHotRoomLayoutManager(new LinearLayoutManager(getContext()));
        hotRoomAdapter = new HomeHotRoomAdapter();
        binding.setHotRoomAdapter(hotRoomAdapter);

        roomAdapter = new RoomAdapter();
        binding.setRoomAdapter(roomAdapter);
        // Horizontal and not reversed, unlike the hot-room list, whose LinearLayoutManager above
        // uses the default vertical orientation.
        binding.setRoomLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

    }

    @Override
    protected void initData(Context mContext) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws NullPointerException if initView has not run yet, since both adapters are created
        // there.
        hotRoomAdapter.setList(BaseDidoQuickAdapter.createData(10));
        roomAdapter.setList(BaseDidoQuickAdapter.createData(10));
    }


}
