/*
 * RecyclerView adapter that shows MessageBean rows, each with a time, a title and an unread dot,
 * and reports row taps to a listener set through setOnItemClick. The constructor keeps the list
 * reference it is given rather than a copy, so edits to that list show once the adapter is
 * notified. A null list gives zero rows.
 */
package com.lordenor.studentend.ui.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.message.entity.MessageBean;

import java.util.List;

public class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailAdapter.ViewHolder> {
    private List<MessageBean> list;
    private MyItemClick myItemClick;
    public interface MyItemClick{
        void onItemClick(View v,int position);
    }
    public MessageDetailAdapter(List<MessageBean> list){
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.time.setText(list.get(position).createTime);
        viewHolder.text.setText(list.get(position).title);
        // The dot shows only when isRead is exactly "0". Any other value hides it but keeps its
        // space, since INVISIBLE is used rather than GONE. isRead must not be null here.
        if(list.get(position).isRead.equals("0")){
            viewHolder.point.setVisibility(View.VISIBLE);
        }else {
            viewHolder.point.setVisibility(View.INVISIBLE);
        }

        viewHolder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. setOnItemClick must be called before
                // any row is clicked, because the listener is used without a null check.
                myItemClick.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rel;
        TextView time,text;
        View point;
        public ViewHolder(View view){
            super(view);
            rel = view.findViewById(R.id.item_rel);
            time = view.findViewById(R.id.message_time);
            text = view.findViewById(R.id.message_text);
            point = view.findViewById(R.id.message_point);
        }
    }

    public void setOnItemClick(MyItemClick myItemClick){
        this.myItemClick = myItemClick;
    }
}
