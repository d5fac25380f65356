/*
 * Builds a grid sheet from the file paths in the media store's images table, read once in the
 * constructor into photoList, which backs both the adapter and the tap handler. A grid position is
 * an index into that list, and thumbnails load through Glide from the same paths.
 */
package maa.paint.effect.chooser;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import maa.paint.effect.photo.R;

/**
 * The picker sheet: a grid of the device's photos, newest first. A tap hands the photo's path to
 * the listener.
 */
public class ImagePickerSheetView extends FrameLayout
{
	public interface OnImagePickedListener
	{
		void onImagePicked(String path);
	}

	private final ArrayList<String> photoList = new ArrayList<>();

	public ImagePickerSheetView(final Context context,
			final OnImagePickedListener listener)
	{
		super(context);
		// Inflating into this view makes the grid and empty view findable below.
		inflate(context, R.layout.image_picker_sheet, this);
		// The list is filled before the adapter is set and never reloaded, so the grid shows the
		// photos present when the sheet was built.
		loadPhotos();
		GridView grid = (GridView) findViewById(R.id.picker_grid);
		// With no rows, or a null query result, the empty view shows instead of the grid.
		grid.setEmptyView(findViewById(R.id.picker_empty));
		grid.setAdapter(new PhotoAdapter());
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				listener.onImagePicked(photoList.get(position));
			}
		});
	}

	private void loadPhotos()
	{
		// The query returns null when no media provider answers.
		Cursor cursor = getContext().getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor == null)
		{
			return;
		}
		// Throws IllegalArgumentException if the result has no DATA column.
		int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		while (cursor.moveToNext())
		{
			photoList.add(cursor.getString(idx));
		}
		cursor.close();
	}

	private class PhotoAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return photoList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return photoList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A recycled cell is already an ImagePickerSheetImageView with CENTER_CROP, so only
			// new cells are set up.
			ImageView imageView = (ImageView) convertView;
			if (imageView == null)
			{
				imageView = new ImagePickerSheetImageView(parent.getContext());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			// Glide loads off the main thread and drops an earlier request for the same view, so a
			// recycled cell does not end up showing the photo it held before.
			Glide.with(getContext())
					.load(Uri.fromFile(new File(photoList.get(position))))
					.into(imageView);
			return imageView;
		}
	}
}
