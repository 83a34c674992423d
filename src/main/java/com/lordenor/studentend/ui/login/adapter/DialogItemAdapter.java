/*
 * Feeds a list dialog with one text row per FirstBean, showing the student's name. Each row is
 * inflated once and reused through a ViewHolder stored in the row's tag.
 */
package com.lordenor.studentend.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.login.entity.FirstBean;

import java.util.List;

public class DialogItemAdapter extends BaseAdapter {
    public List<FirstBean> list;
    LayoutInflater inflater;

    public DialogItemAdapter(Context context, List<FirstBean> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FirstBean getItem(int position) {
        // A position equal to the count returns null instead of reaching list.get, which would
        // throw IndexOutOfBoundsException.
        if (position != getCount() && list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position, so it changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already holds its ViewHolder in the tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.dialog_item, null);
            holder.typeTextview = (TextView) convertView.findViewById(R.id.typeTextview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.typeTextview.setText(getItem(position).studentName);
        return convertView;
    }

    public static class ViewHolder {
        public TextView typeTextview;
    }
}
