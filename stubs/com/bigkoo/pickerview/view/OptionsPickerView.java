/*
 * Unlike the library's wheel-based picker, this stub lists the items in a ListView inside an
 * AlertDialog. It recolours rows on tap through a shared one-element array and reports only the
 * first column, always passing 0 for the other two.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * A one-column options picker: a dialog listing the options (their toString()), the selected one in
 * textColorCenter. Tapping an option selects it; "确定" calls the listener with the selected index.
 */
public class OptionsPickerView<T> {

    private final PickerOptions options;
    private List<T> items;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> optionsItems) {
        this.items = optionsItems;
    }

    public void show() {
        final int[] selected = {options.selectOption};
        final ListView listView = new ListView(options.context);
        listView.setDivider(new ColorDrawable(options.dividerColor));
        listView.setDividerHeight(1);
        final ArrayAdapter<T> adapter = new ArrayAdapter<T>(options.context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
                textView.setTextColor(position == selected[0] ? options.textColorCenter : options.textColorOut);
                return textView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selected[0] = position;
            adapter.notifyDataSetChanged();
        });
        listView.setSelection(selected[0]);

        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.titleText)
                .setView(listView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> options.optionsSelectListener.onOptionsSelect(selected[0], 0, 0,
                        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)))
                .create();
        dialog.show();
        if (!options.isDialog) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
