/*
 * Shows a four-page help pager with a title, four dot images and a close button that finishes the
 * activity. All four pages are inflated from one item layout up front. The last three get their
 * own backgrounds, and the adapter adds and removes these same view objects as the pager asks.
 */
package com.albetor.android;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HelpeViewPagerActivity extends Activity{
	
	private TextView titleText;
	private ViewPager viewPager;
	ImageView dotOne;
	ImageView dotTwo;
	ImageView dotThree;
	ImageView dotFour;
	private Button closeButton;
	private Typeface typeface;

	DebouncedClickListener closeListener = new DebouncedClickListener() {
		
		@Override
		public void onDebouncedClick(View view) {
			finish();
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.helpviewpager_activity);
		
		this.typeface = TotalTrafficService.typeface;
		titleText = (TextView)findViewById(R.id.titleText);
		titleText.setTypeface(this.typeface);
		
		viewPager = (ViewPager)findViewById(R.id.viewPager);
		// The page change listener is built with this activity.
		viewPager.setOnPageChangeListener(new HelpViewPagerPageListener(this));
		
		dotOne = (ImageView)findViewById(R.id.dotOne);
		dotTwo = (ImageView)findViewById(R.id.dotTwo);
		dotThree = (ImageView)findViewById(R.id.dotThree);
		dotFour = (ImageView)findViewById(R.id.dotFour);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		// The first page keeps the layout's own background; the other three override it.
		View viewOne = (View)inflater.inflate(R.layout.viewpage_item, null);
        View viewTwo = (View)inflater.inflate(R.layout.viewpage_item, null);
        viewTwo.setBackgroundResource(R.drawable.viewpager_background2);
        View viewThree = (View)inflater.inflate(R.layout.viewpage_item, null);
        viewThree.setBackgroundResource(R.drawable.viewpager_background3);
        View viewFour = (View)inflater.inflate(R.layout.viewpage_item, null);
        viewFour.setBackgroundResource(R.drawable.viewpager_background4);
		
        closeButton = (Button)findViewById(R.id.closeButton);
		closeButton.setOnClickListener(closeListener);
		
        // final, so the anonymous adapter can capture the list. Its size, four, is the page count.
        final ArrayList<View> pages = new ArrayList<View>();
        pages.add(viewOne);
        pages.add(viewTwo);
        pages.add(viewThree);
        pages.add(viewFour);
        
        PagerAdapter pagerAdapter = new PagerAdapter() {
			
			// Removes the view at that position from the container; the view is kept in the list
			// for reuse.
			@Override
			public void destroyItem(View container, int position, Object object) {
                ((ViewPager)container).removeView(pages.get(position));
			}
			
			@Override
			public boolean isViewFromObject(View v, Object o) {
                // Works by identity, because instantiateItem returns the page view itself as its
                // key.
                return v == o;
			}
			
			@Override
			public int getCount() {
                return pages.size();
			}

			
			@Override
			public Object instantiateItem(View container, int position) {
				((ViewPager) container).addView(pages.get(position));          
				return pages.get(position);
			}
		};
        viewPager.setAdapter(pagerAdapter );
        
        
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
