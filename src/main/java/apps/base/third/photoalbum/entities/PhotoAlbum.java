/*
 * Serializable album entity holding a display name, a photo count kept as text, a cover file path
 * and the album's PhotoItem list.
 */
package apps.base.third.photoalbum.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity to store photo albums
 *
 */
public final class PhotoAlbum implements Serializable {
	
	private String name; //相册名称
	/**
	 * Kept as a String and shown as-is in the album list title.
	 */
	private String count; //张数
	/**
	 * Only stored and printed by toString.
	 */
	private int bitmap; //缩略图bitmap
	private String coverPath;
	private List<PhotoItem> photos = new ArrayList<PhotoItem>(); //相册列表中每个相册下的bitmap bitList

	public String getCoverPath() {
		return coverPath;
	}

	public void setBitmap(int bitmap) {
		this.bitmap = bitmap;
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}
	
	/**
	 * Returns the list itself, so changes made through it change the album; it starts empty and is
	 * never null.
	 */
	public List<PhotoItem> getPhotos() {
		return photos;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getCount() {
		return count;
	}

	@Override
	public String toString() {
		return "PhotoAibum [name=" + name + ", count=" + count + ", bitmap="
				+ bitmap + ", bitList=" + photos + "]";
	}

	
	

}
