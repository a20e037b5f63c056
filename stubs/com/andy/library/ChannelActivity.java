/*
 * Keeps two in-memory lists, chosen and other, that back the two grids; every tap-move or
 * drag-reorder refreshes both adapters and rewrites the whole SQLHelper table with the chosen
 * channels followed by the others, so the stored order always matches the screen. The grids are
 * found by a depth-first walk of the content view, which takes the first view of each type.
 */
package com.andy.library;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.andy.library.bean.ChannelManage;
import com.andy.library.db.SQLHelper;
import com.andy.library.view.DragGrid;
import com.andy.library.view.OtherGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel editor. Its layout (layoutId()) holds a DragGrid with the chosen channels and an OtherGridView
 * with the others. Tapping a channel moves it to the other grid; a long press and drag reorders the chosen ones.
 * The channels are kept with ChannelManage (started from the stored ones if any, else from the list given to
 * startChannelForResult). Back returns RESULT_CODE with the extra "json": a JSON array of {name, select},
 * chosen channels first, in their order.
 */
public abstract class ChannelActivity extends Activity {

    public static final int REQUEST_CODE = 1000;
    public static final int RESULT_CODE = 1001;
    private static final String EXTRA_CHANNELS = "channels";

    private final List<ChannelBean> userChannels = new ArrayList<>();
    private final List<ChannelBean> otherChannels = new ArrayList<>();
    private final ChannelAdapter userAdapter = new ChannelAdapter(userChannels);
    private final ChannelAdapter otherAdapter = new ChannelAdapter(otherChannels);
    private SQLHelper sqlHelper;
    private ChannelManage channelManage;

    public static void startChannelForResult(Fragment fragment, List<ChannelBean> channels,
                                             Class<? extends ChannelActivity> activityClass) {
        Intent intent = new Intent(fragment.requireContext(), activityClass);
        intent.putExtra(EXTRA_CHANNELS, new ArrayList<>(channels));
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The layout holding the DragGrid and the OtherGridView. */
    public abstract int layoutId();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());

        sqlHelper = new SQLHelper(this);
        channelManage = ChannelManage.getManage(sqlHelper);
        List<ChannelBean> channels = channelManage.getChannels();
        if (channels.isEmpty()) {
            channels = (List<ChannelBean>) getIntent().getSerializableExtra(EXTRA_CHANNELS);
            channelManage.saveChannels(channels);
        }
        for (ChannelBean channel : channels) {
            (channel.isSelect() ? userChannels : otherChannels).add(channel);
        }

        View content = findViewById(android.R.id.content);
        DragGrid userGrid = findView(content, DragGrid.class);
        OtherGridView otherGrid = findView(content, OtherGridView.class);
        userGrid.setAdapter(userAdapter);
        otherGrid.setAdapter(otherAdapter);
        userGrid.setOnItemClickListener((parent, view, position, id) -> move(userChannels, otherChannels, position, false));
        otherGrid.setOnItemClickListener((parent, view, position, id) -> move(otherChannels, userChannels, position, true));
        userGrid.setOnReorderListener((from, to) -> {
            userChannels.add(to, userChannels.remove(from));
            changed();
        });
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("json", JSON.toJSONString(allChannels()));
        setResult(RESULT_CODE, data);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        sqlHelper.close();
        super.onDestroy();
    }

    private void move(List<ChannelBean> from, List<ChannelBean> to, int position, boolean select) {
        ChannelBean channel = from.remove(position);
        channel.setSelect(select);
        to.add(channel);
        changed();
    }

    private void changed() {
        userAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
        channelManage.saveChannels(allChannels());
    }

    private List<ChannelBean> allChannels() {
        List<ChannelBean> all = new ArrayList<>(userChannels);
        all.addAll(otherChannels);
        return all;
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static class ChannelAdapter extends BaseAdapter {

        private final List<ChannelBean> channels;

        ChannelAdapter(List<ChannelBean> channels) {
            this.channels = channels;
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public ChannelBean getItem(int position) {
            return channels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = (TextView) convertView;
            if (item == null) {
                float density = parent.getResources().getDisplayMetrics().density;
                item = new TextView(parent.getContext());
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                item.setGravity(Gravity.CENTER);
                item.setSingleLine(true);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                item.setTextColor(0xFF333333);
                int padding = (int) (10 * density);
                item.setPadding(0, padding, 0, padding);
                GradientDrawable background = new GradientDrawable();
                background.setColor(0xFFF5F5F5);
                background.setCornerRadius(4 * density);
                background.setStroke(1, 0xFFDDDDDD);
                item.setBackground(background);
            }
            item.setText(channels.get(position).getName());
            return item;
        }
    }
}
