// Stand-in for CityPicker's JDCityPicker (com.lljjcoder.style.cityjd): a working bottom dialog with
// one column each for province, city and district.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The areas come from the asset china_city_data.json: an array of provinces, each
 * {"id", "name", "cityList": [cities]}, each city {"id", "name", "cityList": [districts]}, each
 * district {"id", "name"}. Choosing a district (or a city when only two levels are shown) reports
 * the choice and closes the dialog.
 */
public class JDCityPicker {
    private static final String TAG = "JDCityPicker";
    private static final String DATA_ASSET = "china_city_data.json";

    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private JSONArray provinces = new JSONArray();

    public void init(Context context) {
        this.context = context;
        try (InputStream in = context.getAssets().open(DATA_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            provinces = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w(TAG, "No area data in assets/" + DATA_ASSET, e);
        }
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setBackgroundColor(Color.WHITE);
        boolean threeLevels = config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS;
        ListView provinceList = column(columns);
        ListView cityList = column(columns);
        ListView districtList = threeLevels ? column(columns) : null;
        ProvinceBean[] province = new ProvinceBean[1];
        CityBean[] city = new CityBean[1];
        JSONArray[] cities = new JSONArray[1];
        JSONArray[] districts = new JSONArray[1];

        show(provinceList, provinces);
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject item = provinces.optJSONObject(position);
            province[0] = new ProvinceBean(item.optString("id"), item.optString("name"));
            cities[0] = children(item);
            show(cityList, cities[0]);
            if (districtList != null) {
                show(districtList, new JSONArray());
            }
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject item = cities[0].optJSONObject(position);
            city[0] = new CityBean(item.optString("id"), item.optString("name"));
            if (districtList == null) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(province[0], city[0], new DistrictBean("", ""));
                }
                return;
            }
            districts[0] = children(item);
            show(districtList, districts[0]);
        });
        if (districtList != null) {
            districtList.setOnItemClickListener((parent, view, position, id) -> {
                JSONObject item = districts[0].optJSONObject(position);
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(province[0], city[0], new DistrictBean(item.optString("id"), item.optString("name")));
                }
            });
        }
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog.setContentView(columns);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(context.getResources().getDisplayMetrics().heightPixels * 0.5f));
        }
        dialog.show();
    }

    private ListView column(LinearLayout columns) {
        ListView list = new ListView(context);
        columns.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return list;
    }

    private static JSONArray children(JSONObject item) {
        JSONArray list = item.optJSONArray("cityList");
        return list == null ? new JSONArray() : list;
    }

    private void show(ListView list, JSONArray items) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            names.add(items.optJSONObject(i).optString("name"));
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }
}
