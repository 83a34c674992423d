/*
 * Binds each correction record to a list row: a correction number, a status label and colour,
 * review text, read-only stars, an optional voice clip, a selection background and a grid of tags.
 * The status branch runs first. The reward, voice and tag checks run after it, so they decide the
 * final visibility of the stars, the audio button and the tag list.
 */
package com.lordenor.studentend.ui.correct.Adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.correct.entity.CorrectDetailBean;
import com.lordenor.studentend.utils.AudioPlayerView;
import com.lordenor.studentend.utils.StarView;

import java.util.Arrays;
import java.util.List;

public class CorrectDetailAdapter extends BaseQuickAdapter<CorrectDetailBean, BaseViewHolder> {

    public CorrectDetailAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, CorrectDetailBean item) {
        // Numbers count down from the list size. With 3 items, position 0 reads as the 3rd
        // correction and position 2 as the 1st.
        helper.setText(R.id.tv_correct,"第"+(getData().size()-helper.getLayoutPosition())+"次订正：");
        // getCorrectState must not be null. A state other than 0, 1 or 2 leaves the status and
        // review views untouched.
        if(item.getCorrectState().equals("0")){
            helper.setText(R.id.tv_status,"已通过").setTextColor(R.id.tv_status, Color.parseColor("#7CBA59"));
            helper.setGone(R.id.review_text, true);

            // An empty evaluation falls back to a fixed praise line for a passed correction, and
            // to a fixed request to resubmit for a failed one.
            if(TextUtils.isEmpty(item.getEvaluate())){
                helper.setText(R.id.review_text,"解题思路清晰，再接再厉");
            }else {
                helper.setText(R.id.review_text,item.getEvaluate());
            }

        }else if(item.getCorrectState().equals("1")){
            helper.setText(R.id.tv_status,"未通过").setTextColor(R.id.tv_status, Color.parseColor("#E98F36"));
            helper.setGone(R.id.review_text, true);
            if(TextUtils.isEmpty(item.getEvaluate())){
                helper.setText(R.id.review_text,"解题过程不对，请再次提交");
            }else {
                helper.setText(R.id.review_text,item.getEvaluate());
            }

        }else if(item.getCorrectState().equals("2")){
            helper.setText(R.id.tv_status,"待审核").setTextColor(R.id.tv_status, Color.parseColor("#54B8E9"));
            // These hides can be undone below: for a pending row, a reward, a voice clip or tags
            // show their views again.
            helper.setGone(R.id.start_view, false);
            helper.setGone(R.id.rv_correct, false);
            helper.setGone(R.id.review_text, false);
            helper.setGone(R.id.text_audio, false);
        }
        // The reward must be empty or numeric text, because Integer.parseInt throws on anything
        // else. The parsed integer goes to the star view.
        if(TextUtils.isEmpty(item.getReward())){
            ((StarView)helper.getView(R.id.start_view)).setmStarChoose(0);
            helper.setGone(R.id.start_view, false);
        }else {
            helper.setGone(R.id.start_view, true);
            ((StarView)helper.getView(R.id.start_view)).setmStarChoose(Integer.parseInt(item.getReward()));
        }
        ((StarView)helper.getView(R.id.start_view)).setClickable(false);
        // The audio button needs both a voice clip and a length. A length of 12 is shown as 12
        // followed by two apostrophes.
        if(!TextUtils.isEmpty(item.getEvaluateVoice())&&!TextUtils.isEmpty(item.getVoiceLength())) {
            helper.setGone(R.id.text_audio, true);
            helper.setText(R.id.text_audio,item.getVoiceLength()+"''");
        }else {
            helper.setGone(R.id.text_audio, false);
        }
        if(item.isSelect()){
            helper.setBackgroundRes(R.id.ll_correct,R.drawable.correct_item_select_bac);
        }else {
            helper.setBackgroundRes(R.id.ll_correct,R.drawable.correct_item_unselect_bac);
        }
        helper.addOnClickListener(R.id.text_audio);
        // A row that is not the one playing stops and releases its player, so a recycled view does
        // not keep sound from another item.
        if (!item.isPlaying()) {
            ((AudioPlayerView)helper.getView(R.id.text_audio)).stop();
            ((AudioPlayerView)helper.getView(R.id.text_audio)).release();
        }
        if(!TextUtils.isEmpty(item.getTags())){
            // split drops trailing empty strings, so a tag string made only of commas, such as
            // ",", gives zero tags and hides the list. Several tags use a two-column grid, and a
            // single tag uses a one-column list.
            List<String> tagList = Arrays.asList(item.getTags().split(","));
            if(tagList.size() == 0){
                ((RecyclerView)helper.getView(R.id.rv_correct)).setVisibility(View.GONE);
            } else {
                TagAdapter tagAdapter = new TagAdapter(R.layout.item_correct_evaluation, tagList);
                ((RecyclerView)helper.getView(R.id.rv_correct)).setVisibility(View.VISIBLE);
                if (tagList.size() > 1){
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                    ((RecyclerView)helper.getView(R.id.rv_correct)).setLayoutManager(layoutManager);
                    ((RecyclerView)helper.getView(R.id.rv_correct)).setAdapter(tagAdapter);
                } else {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    ((RecyclerView)helper.getView(R.id.rv_correct)).setLayoutManager(layoutManager);
                    ((RecyclerView)helper.getView(R.id.rv_correct)).setAdapter(tagAdapter);
                }
            }
        }else {
            ((RecyclerView)helper.getView(R.id.rv_correct)).setVisibility(View.GONE);
        }

    }
}
