/*
 * Shows three linked wheels in a dialog, filled from a fixed nested map of province to city to
 * district names. Changing the province refills both the city and district wheels; changing the
 * city refills only the districts. Each refill selects index 0. On confirm, the three displayed
 * values are read at their current indexes and joined, so a listener must be set before the user
 * confirms.
 */
package com.dalsavel.app.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Province / city / district picker over a small local data set. The picked area ("省 市 区", space separated)
 * goes to the OnRefreshListener as a String (position null).
 */
public class AddressAreaWidget {

    /**
     * Insertion order fixes the wheel order and the default first entries. Municipalities list
     * themselves as their only city.
     */
    private static final Map<String, Map<String, String[]>> AREAS = new LinkedHashMap<>();

    static {
        Map<String, String[]> beijing = new LinkedHashMap<>();
        beijing.put("北京市", new String[]{"东城区", "西城区", "朝阳区", "海淀区", "丰台区"});
        AREAS.put("北京市", beijing);

        Map<String, String[]> shanghai = new LinkedHashMap<>();
        shanghai.put("上海市", new String[]{"黄浦区", "徐汇区", "长宁区", "静安区", "浦东新区"});
        AREAS.put("上海市", shanghai);

        Map<String, String[]> guangdong = new LinkedHashMap<>();
        guangdong.put("广州市", new String[]{"越秀区", "海珠区", "天河区", "白云区"});
        guangdong.put("深圳市", new String[]{"福田区", "罗湖区", "南山区", "宝安区"});
        guangdong.put("珠海市", new String[]{"香洲区", "斗门区", "金湾区"});
        AREAS.put("广东省", guangdong);

        Map<String, String[]> zhejiang = new LinkedHashMap<>();
        zhejiang.put("杭州市", new String[]{"上城区", "拱墅区", "西湖区", "滨江区"});
        zhejiang.put("宁波市", new String[]{"海曙区", "江北区", "鄞州区"});
        AREAS.put("浙江省", zhejiang);

        Map<String, String[]> sichuan = new LinkedHashMap<>();
        sichuan.put("成都市", new String[]{"锦江区", "青羊区", "金牛区", "武侯区", "成华区"});
        sichuan.put("绵阳市", new String[]{"涪城区", "游仙区", "安州区"});
        AREAS.put("四川省", sichuan);
    }

    private final Activity activity;
    private OnRefreshListener onRefreshListener;

    public AddressAreaWidget(Activity activity) {
        this.activity = activity;
    }

    public AddressAreaWidget setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    public void showPickerView() {
        NumberPicker provincePicker = new NumberPicker(activity);
        NumberPicker cityPicker = new NumberPicker(activity);
        NumberPicker districtPicker = new NumberPicker(activity);

        // Province wheel index n is index n in this list, and the province listener relies on
        // that.
        List<String> provinces = new ArrayList<>(AREAS.keySet());
        setValues(provincePicker, provinces.toArray(new String[0]));
        // The dialog opens on the first province, its first city and that city's districts.
        updateCities(provinces.get(0), cityPicker, districtPicker);

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is a direct index into provinces because the province wheel was filled
                // from this same list.
                updateCities(provinces.get(newVal), cityPicker, districtPicker);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                String province = provinces.get(provincePicker.getValue());
                // The city name comes from the wheel's own displayed values, so it always matches
                // what updateCities put there.
                setValues(districtPicker, AREAS.get(province).get(picker.getDisplayedValues()[newVal]));
            }
        });

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, districtPicker}) {
            // Blocking descendant focus stops each picker's editable text field from taking focus
            // and opening the keyboard.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // With wrapping off, each wheel stops at its first and last entries.
            picker.setWrapSelectorWheel(false);
            // Zero width with weight 1 gives each wheel a third of the row.
            content.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For example, indexes 2, 1 and 2 give "广东省 深圳市 南山区".
                        String area = provincePicker.getDisplayedValues()[provincePicker.getValue()] + " "
                                + cityPicker.getDisplayedValues()[cityPicker.getValue()] + " "
                                + districtPicker.getDisplayedValues()[districtPicker.getValue()];
                        onRefreshListener.onRefresh(null, area);
                    }
                })
                .show();
    }

    /**
     * Always selects the first city, so every province needs at least one city.
     */
    private void updateCities(String province, NumberPicker cityPicker, NumberPicker districtPicker) {
        Map<String, String[]> cities = AREAS.get(province);
        String[] cityNames = cities.keySet().toArray(new String[0]);
        setValues(cityPicker, cityNames);
        setValues(districtPicker, cities.get(cityNames[0]));
    }

    private static void setValues(NumberPicker picker, String[] values) {
        // The displayed values are cleared before the range changes and set again afterwards, so
        // the old array never has to cover a larger range. Switching from 3 districts to 5 would
        // otherwise index past the old array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // values must be non-empty; an empty array would make the maximum -1.
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
    }
}
