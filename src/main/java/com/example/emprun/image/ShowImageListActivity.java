/*
 * Full-screen image gallery. launch packs a list of image strings and a start index into the
 * intent, and onCreate reads them back. It then feeds the list to a pager adapter and jumps to
 * that index, with a circle indicator following the pages.
 */
package com.example.emprun.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.emprun.R;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.image.adapter.SamplePagerAdapter;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class ShowImageListActivity extends ClientBaseActivity {
    /**
     * Intent key for the image list, shared by launch and onCreate.
     */
    public static final String EXTRA = "imagelist";
    private ArrayList<String> imageList;
    @InjectView(R.id.viewpager) ViewPager viewpager;
    @InjectView(R.id.indicator) CircleIndicator indicator;

    private int position=0;


    /**
     * Callers pass the start page; the "position" key here must match the one onCreate reads.
     */
    public static void launch(Activity activity, ArrayList<String> imagelist, int position) {
        Intent intent = new Intent(activity, ShowImageListActivity.class);
        intent.putStringArrayListExtra(EXTRA, imagelist);
        intent.putExtra("position",position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showiamge);
        ButterKnife.inject(this);

        // A missing position extra falls back to page 0.
        position=getIntent().getIntExtra("position",0);
        imageList = getIntent().getStringArrayListExtra(EXTRA);
        // A tap reported by the adapter closes the gallery.
        viewpager.setAdapter(new SamplePagerAdapter(imageList, new SamplePagerAdapter.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        }));
        indicator.setViewPager(viewpager);
        viewpager.setCurrentItem(position);

    }

}
