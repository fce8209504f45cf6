/*
 * The project picker's list: the projects in the order of their names' first pinyin letter, with
 * that letter as a header above the first project of each letter, so the side bar can jump to a
 * letter (getPositionForSection).
 */
package com.bradedex.housekeeper.saas.report.ui.activity.virtual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.bean.AllOrgBean;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SortAdapter extends BaseAdapter {
    private final Context context;
    private final List<AllOrgBean.ListObjBean> list;

    public SortAdapter(Context context, List<AllOrgBean.ListObjBean> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<AllOrgBean.ListObjBean>() : new ArrayList<>(list);
        Collections.sort(this.list, new Comparator<AllOrgBean.ListObjBean>() {
            @Override
            public int compare(AllOrgBean.ListObjBean a, AllOrgBean.ListObjBean b) {
                return letter(a) - letter(b);
            }
        });
    }

    /** The first pinyin letter of the project's name, '#' when it has none. */
    static char letter(AllOrgBean.ListObjBean bean) {
        String name = bean.getName() == null ? "" : bean.getName().trim();
        if (name.isEmpty()) {
            return '#';
        }
        try {
            String pinyin = PinyinHelper.getShortPinyin(name.substring(0, 1)).toUpperCase(Locale.ROOT);
            char c = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            return c >= 'A' && c <= 'Z' ? c : '#';
        } catch (Exception e) {
            return '#';
        }
    }

    /** The position of the first project whose letter is section, or -1. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (letter(list.get(i)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_saas_sort, parent, false);
        char letter = letter(list.get(position));
        TextView header = view.findViewById(R.id.catalog);
        header.setText(String.valueOf(letter));
        header.setVisibility(position == 0 || letter(list.get(position - 1)) != letter ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.title)).setText(list.get(position).getName());
        return view;
    }
}
