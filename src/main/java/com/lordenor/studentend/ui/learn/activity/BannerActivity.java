/*
 * Shows a swipeable set of pictures from the "images" string-list extra, with one ImageView page
 * per entry, each loaded through Glide. An "n/total" label follows the selected page, and the back
 * button finishes the screen.
 */
package com.lordenor.studentend.ui.learn.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;

import java.util.ArrayList;

/**
 * 查看图片：the pictures of the extra "images", one page each, with the page number.
 */
public class BannerActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        final ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        final TextView tv_index = findViewById(R.id.tv_index);
        ViewPager banner = findViewById(R.id.banner);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        banner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(BannerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Loaded each time the page is created. Pages the pager drops are removed in
                // destroyItem and rebuilt when the user swipes back.
                Glide.with(BannerActivity.this).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so position 0 of 5 pictures reads 1/5.
                tv_index.setText((position + 1) + "/" + images.size());
            }
        });
        // onPageSelected does not run for the first page, so the label is set here; with no images
        // it is left blank.
        tv_index.setText(images.isEmpty() ? "" : "1/" + images.size());
    }
}
