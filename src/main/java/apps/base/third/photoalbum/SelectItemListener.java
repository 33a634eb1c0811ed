/*
 * Handles taps on PhotoActivity's main grid and keeps its selection records in step. These are
 * each PhotoItem's selected flag, selectedNames (ids as text), selectedPaths, selectedItems and
 * selectedCount. With limitCount 1, a tap records the photo and returns its path at once as the
 * "url" result. Otherwise a tap toggles the photo, refusing new picks once the limit is reached.
 * It then relabels the sure button, relays out the bottom strip, redraws the main grid and updates
 * the right button.
 */
package apps.base.third.photoalbum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import apps.base.third.photoalbum.entities.PhotoItem;

final class SelectItemListener implements AdapterView.OnItemClickListener
{
	final  PhotoActivity activity;
	SelectItemListener(PhotoActivity photoActivity)
	{
		this.activity = photoActivity; 
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
//		这里需要考虑选择图片的数量，如果限制为1，则在点击时直接返回。
		if (activity.limitCount == 1) {
			// Single-pick mode: the records and the strip layout below are still updated, but the
			// activity finishes right after, returning only this item's path.
			PhotoItem item = activity.photos.getPhotos().get(position);
			activity.photos.getPhotos().get(position).setSelected(true);
			
			activity.selectedNames.add(activity.photos.getPhotos().get(position).getPhotoId() + "");
			activity.selectedPaths.add(activity.photos.getPhotos().get(position).getPath()); // path是路径
			activity.selectedItems.add(activity.photos.getPhotos().get(position));
			activity.selectedCount =  activity.selectedCount + 1;

			// Both branches write the same label, "确定(n)", where n is selectedItems.size().
			if (activity.photos.getPhotos().get(position).isSelected()) {
				activity.sureButton.setText("确定(" + activity.selectedItems.size() + ")");
			} else {
				activity.sureButton.setText("确定(" + activity.selectedItems.size() + ")");
			}
			activity.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		activity.bottomGrid.setAdapter(activity.bottomAdapter);
    		
    		int size = activity.selectedItems.size();
    		
    		int hspacing = 10;
    		DisplayMetrics dm = new DisplayMetrics();
  		  	activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

  		  	float density = dm.density;
    		
    		// 固定宽度
    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (size * 110 * density), LinearLayout.LayoutParams.FILL_PARENT);
    		
    		// Strip width is 110 dp per selected item, e.g. 3 items at density 2.0 give 3 * 110 *
    		// 2 = 660 px; columns are 75 dp (150 px) with 10 px spacing.
    		activity.bottomGrid.setLayoutParams(params);
    		// 列宽
    		activity.bottomGrid.setColumnWidth((int) (density * 75.0F));
    		// 图片间距
    		activity.bottomGrid.setHorizontalSpacing(hspacing);
    		// NO_STRETCH, with the column count equal to the item count, keeps all selected photos
    		// in one row of fixed-width columns.
    		activity.bottomGrid.setStretchMode(GridView.NO_STRETCH);
    		// 列表数量
    		activity.bottomGrid.setNumColumns(size); 
            
    		// Redraws the main grid so the changed selected flag shows.
    		activity.gridAdapter.notifyDataSetChanged();

			// item is the photo just tapped; its path becomes the whole result.
			String url = item.getPath();
			Intent intent = activity.getIntent();
			intent.putExtra("url", url);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			// Deselecting removes the first equal entry from each list: path and id strings match
			// by equals, and the item by PhotoItem's equals.
			if (activity.photos.getPhotos().get(position).isSelected()) {
				activity.photos.getPhotos().get(position).setSelected(false);
				activity.selectedPaths.remove(activity.photos.getPhotos().get(position).getPath()); // path是路径
				activity.selectedNames.remove(activity.photos.getPhotos().get(position).getPhotoId() + "");
				activity.selectedItems.remove(activity.photos.getPhotos().get(position));
				activity.selectedCount =  activity.selectedCount - 1;
			} else
			{
				// New picks at the limit are ignored silently (e.g. limitCount 9 with 9 chosen),
				// and the return also skips the relabel and layout below.
				if(activity.selectedCount >= activity.limitCount)
				{
					return;
				}
				activity.photos.getPhotos().get(position).setSelected(true);
				activity.selectedNames.add(activity.photos.getPhotos().get(position).getPhotoId() + "");
				activity.selectedPaths.add(activity.photos.getPhotos().get(position).getPath()); // path是路径
				activity.selectedItems.add(activity.photos.getPhotos().get(position));
				activity.selectedCount =  activity.selectedCount + 1;
			}
			if (activity.photos.getPhotos().get(position).isSelected()) {
				activity.sureButton.setText("确定(" + activity.selectedItems.size() + ")");
			} else {
				activity.sureButton.setText("确定(" + activity.selectedItems.size() + ")");
			}
			activity.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		activity.bottomGrid.setAdapter(activity.bottomAdapter);
    		
    		int size = activity.selectedItems.size();
    		
    		int hspacing = 10;
    		DisplayMetrics dm = new DisplayMetrics();
  		  	activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

  		  	float density = dm.density;
    		
    		// 固定宽度
    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (size * 110 * density), LinearLayout.LayoutParams.FILL_PARENT);
    		
    		activity.bottomGrid.setLayoutParams(params);
    		// 列宽
    		activity.bottomGrid.setColumnWidth((int) (density * 75.0F));
    		// 图片间距
    		activity.bottomGrid.setHorizontalSpacing(hspacing);
    		activity.bottomGrid.setStretchMode(GridView.NO_STRETCH);
    		// 列表数量
    		activity.bottomGrid.setNumColumns(size); 
            
    		activity.gridAdapter.notifyDataSetChanged();
			// Nothing selected calls refreshRightButton(false); otherwise true, which for
			// limitCount above 1 passes false to initRightListener.
			if(activity.selectedCount==0)
			{
				activity.refreshRightButton(false);
			}
			else
			{
				activity.refreshRightButton(true);
			}
		}
	}
}
