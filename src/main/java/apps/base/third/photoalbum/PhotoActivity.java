/*
 * Shows the photos of the album passed in "aibum" as a grid and returns the chosen file paths to
 * the caller as the "url" extra. With a limit of 1, SelectItemListener returns on the first tap.
 * Otherwise taps toggle photos and the "完成" button runs onClick, which joins every selected path.
 * The package-visible fields are shared state that SelectItemListener, PreviewItemListener and
 * ShowSelectedListener read and write directly.
 */
package apps.base.third.photoalbum;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import apps.base.third.photoalbum.adapter.PhotoGridAdapter;
import apps.base.third.photoalbum.entities.PhotoAlbum;
import apps.base.third.photoalbum.entities.PhotoItem;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;

import java.util.ArrayList;

public class PhotoActivity extends CMRootActivity implements
		android.view.View.OnClickListener {

	private GridView photoGridView;

	private PhotoAlbum album;
	/**
	 * Reversed copy of the incoming album; grid positions, SelectItemListener and onClick all
	 * index this list, not album.
	 */
	PhotoAlbum photos;
	PhotoGridAdapter gridAdapter;

	Button sureButton;
	LayoutInflater inflater;
	GridView bottomGrid;
	private AdapterView.OnItemClickListener itemClickListener = new SelectItemListener(this);
	private View doneView;

	/**
	 * Seeded in onCreate from photos already flagged selected, then kept in step with
	 * selectedItems by SelectItemListener.
	 */
	int selectedCount = 0;
	ArrayList<PhotoItem> selectedItems = new ArrayList<PhotoItem>();
	/**
	 * Most photos that may be chosen; 1 switches to pick-and-return mode.
	 */
	int limitCount = 1;

	/**
	 * Built during construction, before onCreate runs, around the same selectedItems list that
	 * SelectItemListener fills.
	 */
	PhotoGridAdapter bottomAdapter = new PhotoGridAdapter(this, photos,
			selectedItems);
	ArrayList<String> selectedPaths = new ArrayList<String>();
	ArrayList<String> selectedNames = new ArrayList<String>();

	/**
	 * Passes false to initRightListener only when something is selected and more than one pick is
	 * allowed (e.g. enable true with limitCount 3); every other case passes true.
	 */
	public final void refreshRightButton(boolean enable) {
		if (enable) {
			if (limitCount == 1) {
				initRightListener(true);
			} else {
				initRightListener(false);
			}

		} else {
			initRightListener(true);
		}
	}

	@Override
	public void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		if (view == this.doneView) {
			String url = "";
			// Joins selected paths in grid order with commas: selected a.jpg and b.jpg give
			// "a.jpg,b.jpg", and none selected gives an empty string.
			for (int i = 0; i < photos.getPhotos().size(); i++) {
				PhotoItem item = photos.getPhotos().get(i);
				if (item.isSelected()) {
					url = AppUtils.isNullOrEmpty(url) ? item.getPath() : url
							+ "," + item.getPath();
				}
			}
			// Returns the launch intent itself, so its existing extras travel back alongside
			// "url".
			Intent data = getIntent();
			data.putExtra("url", url);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_photoalbum_activity_photoalbum_gridview);
		// The default of 1 stays when there are no extras or no "limitChooseCount" entry; the cast
		// expects an Integer.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("limitChooseCount") != null) {
			limitCount = (Integer) getIntent().getExtras().get(
					"limitChooseCount");
		}
		initBackListener(false);
		setNavigationBarTitle("相册");
		// Only multi-pick mode registers this activity as the click target, so onClick reaches its
		// done branch only there.
		if (this.limitCount == 1) {
			doneView = initRightListener(true);
		} else {
			doneView = initRightListener(true, "完成", this);
		}
		sureButton = (Button) findViewById(R.id.btn_sure);
		// Read without a null check, so this screen must be started with an album, as
		// AlbumItemListener does.
		album = (PhotoAlbum) getIntent().getExtras().get("aibum");
		photos = new PhotoAlbum();
		// Copies from last to first: [p1, p2, p3] becomes [p3, p2, p1].
		if (album.getPhotos().size() > 0) {
			for (int i = album.getPhotos().size() - 1; i >= 0; i--) {
				photos.getPhotos().add(album.getPhotos().get(i));
			}
		}

		for (int i = 0; i < photos.getPhotos().size(); i++) {
			if (photos.getPhotos().get(i).isSelected())
				selectedCount++;
		}

		photoGridView = (GridView) findViewById(R.id.photo_gridview);
		bottomGrid = (GridView) findViewById(R.id.gl_bottom);
		// The main grid gets no selected list; selection lives on each PhotoItem's own flag.
		gridAdapter = new PhotoGridAdapter(this, photos, (ArrayList<PhotoItem>) null);
		photoGridView.setAdapter(gridAdapter);
		photoGridView.setOnItemClickListener(itemClickListener);

		if (this.limitCount == 1) {
			gridAdapter.setSelectMode(false);
		} else {
			gridAdapter.setSelectMode(true);
		}

		sureButton.setOnClickListener(new ShowSelectedListener(this));

		// Taps on the bottom strip open that photo full screen.
		bottomGrid.setOnItemClickListener(new PreviewItemListener(this));

	}
}
