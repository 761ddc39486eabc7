/* Stand-in for CityPicker's JDCityPicker: a bottom dialog listing provinces, then the chosen
   province's cities, then the city's districts (read from res/raw/lljjcoder_city_data.json). The
   tabs at the top show the choices so far and go back to a level when tapped. The last choice
   calls onSelected and closes; closing otherwise calls onCancel. */
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {

    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final List<ProvinceBean> provinces = new ArrayList<>();

    private Dialog dialog;
    private LinearLayout tabs;
    private ListView listView;
    private ProvinceBean province;
    private CityBean city;
    private boolean selected;

    public void init(Context context) {
        this.context = context;
        provinces.clear();
        provinces.addAll(loadData(context));
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null) return;
        province = null;
        city = null;
        selected = false;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        tabs = new LinearLayout(context);
        top.addView(tabs, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = text("关闭", 0xFF999999);
        close.setOnClickListener(v -> dialog.cancel());
        top.addView(close);
        root.addView(top);

        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(360)));

        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            if (!selected && listener != null) listener.onCancel();
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel();
        dialog.show();
    }

    /** Lists the level after the choices made so far and redraws the tabs. */
    private void showLevel() {
        tabs.removeAllViews();
        if (province != null) addTab(province.getName(), () -> {
            province = null;
            city = null;
            showLevel();
        });
        if (city != null) addTab(city.getName(), () -> {
            city = null;
            showLevel();
        });
        addTab("请选择", null);
        if (province == null) {
            setList(provinces, item -> {
                province = item;
                showLevel();
            });
        } else if (city == null) {
            setList(province.getCityList(), item -> {
                city = item;
                if (config.getShowType() == JDCityConfig.ShowType.PRO_CITY) {
                    finish(null);
                } else {
                    showLevel();
                }
            });
        } else {
            setList(city.getCityList(), this::finish);
        }
    }

    private void finish(DistrictBean district) {
        selected = true;
        dialog.dismiss();
        if (listener != null) listener.onSelected(province, city, district);
    }

    private interface Pick<T> {
        void on(T item);
    }

    private <T> void setList(List<T> items, Pick<T> pick) {
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> pick.on(items.get(position)));
    }

    private void addTab(String title, Runnable onClick) {
        TextView tab = text(title, onClick == null ? 0xFFE83C51 : 0xFF333333);
        if (onClick != null) tab.setOnClickListener(v -> onClick.run());
        tabs.addView(tab);
    }

    private TextView text(String value, int color) {
        TextView tv = new TextView(context);
        tv.setText(value);
        tv.setTextColor(color);
        tv.setTextSize(15);
        tv.setPadding(dp(12), dp(14), dp(12), dp(14));
        return tv;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static List<ProvinceBean> loadData(Context context) {
        List<ProvinceBean> result = new ArrayList<>();
        int id = context.getResources().getIdentifier("lljjcoder_city_data", "raw", context.getPackageName());
        // If the resource is missing or fails to parse, the list is empty or stops at the failure,
        // so the picker can show no rows. The library ships its own city data.
        if (id == 0) return result;
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                ProvinceBean province = new ProvinceBean(p.getString("name"));
                JSONArray cities = p.getJSONArray("city");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    CityBean city = new CityBean(c.getString("name"));
                    JSONArray areas = c.getJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) city.getCityList().add(new DistrictBean(areas.getString(k)));
                    province.getCityList().add(city);
                }
                result.add(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
