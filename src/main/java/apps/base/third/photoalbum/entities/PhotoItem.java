/*
 * Serializable photo entity with an id, a file path and a selection flag that the grid adapter
 * reads for each cell's checked state.
 */
package apps.base.third.photoalbum.entities;

import java.io.Serializable;

/**
 * Entity
 * 
 */
public final class PhotoItem implements Serializable {
	private int photoId;
	private boolean selected;
	private String path;

	public PhotoItem(int photoId, String path) {
		this.photoId = photoId;
		// Every photo starts unselected.
		this.selected = false;
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getPhotoId() {
		return photoId;
	}

	public boolean isSelected() {
		return selected;
	}

	@Override
	public String toString() {
		// The path is left out of the printed form.
		return "PhotoItem [photoID=" + photoId + ", select=" + selected + "]";
	}

}
