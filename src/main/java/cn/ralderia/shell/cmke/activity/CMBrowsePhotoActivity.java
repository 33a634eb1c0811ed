/*
 * Shows a swipeable gallery of images passed as a comma-separated "urls" extra, opened on the
 * image that matches the "currentImageUrl" extra. onCreate splits the URLs into a list and hands
 * it to a UrlPagerAdapter along with the member id and the page-change and single-tap listeners.
 * It also wires the back and more buttons. onDestroy asks the adapter to release its images.
 */
package cn.ralderia.shell.cmke.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class CMBrowsePhotoActivity extends CMRootActivity {
	
	String imageUrl = "";
	
	private UrlPagerAdapter photoAdapter;
	
	private GalleryViewPager viewPager;
	
	private String currentImageUrl = "";
	
	/** 
	 * 返回按钮
	 */
	private LinearLayout backLayout;
	
	/** 
	 * 更多按钮
	 */
	private LinearLayout moreLayout;
	
	private String memberId = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.base_browse_photo);
		
		if(getIntent().getExtras() != null && getIntent().getExtras().get("memberId") != null){
			memberId = (String) getIntent().getExtras().get("memberId");
		}
		
		backLayout = (LinearLayout)findViewById(R.id.backLayout);
		moreLayout = (LinearLayout)findViewById(R.id.moreLayout);
		
		backLayout.setOnClickListener(new BrowsePhotoCloseListener(CMBrowsePhotoActivity.this));
		
		moreLayout.setOnClickListener(new BrowsePhotoSaveListener(CMBrowsePhotoActivity.this));
		
		String urls = getIntent().getExtras().getString("urls");
		
		// Splitting on commas and skipping empty pieces turns "a.jpg,,b.jpg" into two pages, a.jpg
		// and b.jpg.
		String[] as = urls.split("[,]");
		
		List list = new ArrayList();
		
		if(as != null){
			for(int i = 0 ; i < as.length ; i ++){
				String imgurl = as[i];
				if(AppUtils.isNullOrEmpty(imgurl)){
					continue;
				}
				
				list.add(imgurl);
			}
		}
		
		photoAdapter = new UrlPagerAdapter(CMBrowsePhotoActivity.this, list);
		photoAdapter.setMemberId(memberId);
		photoAdapter.setOnItemChangeListener(new PhotoPageChangeListener(CMBrowsePhotoActivity.this, list));
		
		photoAdapter.setOnSingleTapListener(new PhotoSingleClickListener(CMBrowsePhotoActivity.this));

		if(getIntent().getExtras() != null && getIntent().getExtras().get("currentImageUrl") != null){
			currentImageUrl = (String)getIntent().getExtras().get("currentImageUrl");
			imageUrl = currentImageUrl;
		}
		viewPager = (GalleryViewPager)findViewById(R.id.viewer);
		// Keeps up to three pages on each side of the visible one alive in the pager.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(photoAdapter);
		
		// Picks the first URL that equals currentImageUrl after trimming; with no match the pager
		// stays on its first page.
		for(int i = 0 ; i < list.size() ; i ++){
			String url = (String) list.get(i);
			if(AppUtils.isEqualTrimmed(url, currentImageUrl)){
				viewPager.setCurrentItem(i);
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		// Images are released before the superclass teardown runs.
		photoAdapter.releaseImages();
		super.onDestroy();
	}
}
