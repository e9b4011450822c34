/*
 * Shows a four-page swipeable intro. onCreate inflates one page layout four times, gives pages two
 * to four their own background images and makes the finish button visible only on the fourth page.
 * An inline PagerAdapter serves these views, and a page-change listener built with this activity
 * receives swipe events. Tapping the finish button opens MainActivity and closes the intro.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ViewPagerActivity extends Activity {

	private ViewPager pager;
	
	/**
	 * Page indicator dots found in onCreate; this class does not change them.
	 */
	ImageView dotOne;
	ImageView dotTwo;
	ImageView dotThree;
	ImageView dotFour;
	
	private Button skipButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.viewpager);
		
        pager = (ViewPager)findViewById(R.id.pagers);
        pager.setOnPageChangeListener(new ViewPagerActivityPageListener(ViewPagerActivity.this));
        
        dotOne = (ImageView)findViewById(R.id.dot_1);
        dotTwo = (ImageView)findViewById(R.id.dot_2);
        dotThree = (ImageView)findViewById(R.id.dot_3);
        dotFour = (ImageView)findViewById(R.id.dot_4);

        LayoutInflater inflater = LayoutInflater.from(this);
        
        // Each inflate call creates a separate view tree, so the four pages are distinct even
        // though they share a layout; the first page keeps the layout's own background.
        final View viewOne = inflater.inflate(R.layout.viewpager_one,null);
        final View viewTwo = inflater.inflate(R.layout.viewpager_one,null);
        final View viewThree = inflater.inflate(R.layout.viewpager_one,null);
        final View viewFour = inflater.inflate(R.layout.viewpager_one,null);
		
        viewTwo.setBackgroundResource(R.drawable.viewpager_two);
        viewThree.setBackgroundResource(R.drawable.viewpager_three);
        viewFour.setBackgroundResource(R.drawable.viewpager_four);
        
		// The button is looked up inside the fourth page only, so only that copy is made visible
		// and wired; the other pages' copies keep the layout's visibility.
		skipButton = (Button)viewFour.findViewById(R.id.finish_button);
		skipButton.setVisibility(View.VISIBLE);
		
		skipButton.setOnClickListener(skipListener);
        
		
        final ArrayList<View> pages = new ArrayList<View>();
        pages.add(viewOne);
        pages.add(viewTwo);
        pages.add(viewThree);
        pages.add(viewFour);
        
    	PagerAdapter adapter = new PagerAdapter() {

    	    @Override
    	    public int getCount() {
    	        return pages.size();
    	    }

    	    @Override
    	    public boolean isViewFromObject(View arg0, Object arg1) {
    	        // Identity comparison works because instantiateItem returns the page view itself
    	        // as the key object.
    	        return arg0==arg1;
    	    }
    	    
    	    // The four views are built once and only added to and removed from the pager, so
    	    // scrolling away and back reuses the same view rather than inflating a new one.
    	    @Override
    	    public Object instantiateItem(View container, int position) {
    	        ((ViewPager) container).addView(pages.get(position));
    	        return pages.get(position);
    	    }

    	    @Override
    	    public void destroyItem(View container, int position, Object object) {
    	        ((ViewPager) container).removeView(pages.get(position));
    	    }

    	};
    	
        pager.setAdapter(adapter);
        
		super.onCreate(savedInstanceState);
	}
	
	DebouncedClickListener skipListener = new DebouncedClickListener() {
		
		@Override
		public void onDebouncedClick(View v) {
			// Finishing after starting MainActivity removes the intro from the back stack, so Back
			// does not return to it.
			Intent intent = new Intent(ViewPagerActivity.this,MainActivity.class);
			startActivity(intent);
			ViewPagerActivity.this.finish();
		}
	};

	@Override
	protected void onPause() {
		
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {

		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
