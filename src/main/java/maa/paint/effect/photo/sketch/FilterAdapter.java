/*
 * Binds FilterInfo entries to a RecyclerView, using each entry's filter type as its view type: -1
 * becomes a plain divider row, and any other type becomes a square, Glide-loaded thumbnail whose
 * border shows selection. A tap on an unselected filter moves the selected flag from the entry at
 * lastSelected to the tapped one, redraws both rows and reports the type and position to the
 * listener. setFilterInfos must supply the list before the RecyclerView counts items.
 */
package maa.paint.effect.photo.sketch;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import maa.paint.effect.photo.R;
import maa.paint.effect.photo.sketch.cartoon.common.utils.FilterTypeHelper;
import maa.paint.effect.photo.sketch.common.bean.FilterInfo;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder>
{
	private Context context;
	/**
	 * Index into filterInfos of the entry currently flagged selected; the click handler clears
	 * that entry's flag, so it must stay a valid index for the current list.
	 */
	private int lastSelected = 0;
	private List<FilterInfo> filterInfos;
	int width,height;
	private onFilterChangeListener onFilterChangeListener;

	public FilterAdapter(Context context)
	{
		this.context = context;
		mInflater = LayoutInflater.from(context);
		// Screen width in pixels, read once here, scales every thumbnail cell in
		// onCreateViewHolder.
		width = context.getResources().getDisplayMetrics().widthPixels;
		height = context.getResources().getDisplayMetrics().heightPixels;
	}

	@Override
	public int getItemCount()
	{
		return filterInfos.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		return filterInfos.get(position).getFilterType();
	}

	@Override
	public void onBindViewHolder(final FilterHolder holder, final int position)
	{
		// Divider entries (type -1) get no binding, because their holder has no thumbnail,
		// background or click target.
		if (filterInfos.get(position).getFilterType() != -1)
		{

			Glide.with(context).load(FilterTypeHelper.FilterType2Thumb(filterInfos.get(position).getFilterType())).into(holder.thumbImage);

			if (filterInfos.get(position).isSelected())
			{
				holder.thumbImagebg.setBackgroundResource(R.drawable.border_press);
			}
			else
			{
				holder.thumbImagebg.setBackgroundResource(R.drawable.border);
			}

			holder.filterRoot.setOnClickListener(new View.OnClickListener()
			{
				private long lastClickTime = 0;

				@Override
				public void onClick(View view)
				{
					// Ignores taps within two seconds of the last accepted one; because a new
					// listener is built on every bind, the window restarts whenever the row is
					// rebound.
					if (SystemClock.elapsedRealtime() - lastClickTime < 2000)
						return;
					lastClickTime = SystemClock.elapsedRealtime();

					if (onFilterChangeListener != null && filterInfos.get(position).getFilterType() != -1 && position != lastSelected && !filterInfos.get(position).isSelected())
					{
						// The old flag is cleared before the new one is set, and both rows are
						// redrawn so their border backgrounds swap.
						filterInfos.get(lastSelected).setSelected(false);
						filterInfos.get(position).setSelected(true);
						notifyItemChanged(lastSelected);
						notifyItemChanged(position);
						lastSelected = position;
						onFilterChangeListener.onFilterChanged(filterInfos.get(position).getFilterType(), position);
					}
				}
			});
		}
	}

	@Override
	public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == -1)
		{
			return new FilterHolder(mInflater.inflate(R.layout.filter_division_layout, parent, false));
		}
		else
		{
			View view = mInflater.inflate(R.layout.filter_item_layout, parent, false);
			FilterHolder holder = new FilterHolder(view);
			holder.thumbImage = (RoundedImageView) view.findViewById(R.id.filter_thumb_image);
			holder.thumbImagebg = (ImageView) view.findViewById(R.id.filter_thumb_imagebg);
			holder.filterRoot = (FrameLayout) view.findViewById(R.id.filter_root);
			// The cell size scales from a 1080px reference: 180px on a 1080px-wide screen and
			// 120px at 720px; the 35/1080 right margin gives 23px at 720px after integer division.
			holder.filterRoot.getLayoutParams().width = width * 180 / 1080;
			holder.filterRoot.getLayoutParams().height = width * 180 / 1080;
			((RelativeLayout.LayoutParams) holder.filterRoot.getLayoutParams()).setMargins(0, 0, width * 35 / 1080, 0);
			return holder;
		}
	}

	private LayoutInflater mInflater;

	class FilterHolder extends RecyclerView.ViewHolder
	{
		RoundedImageView thumbImage;
		ImageView thumbImagebg;
		FrameLayout filterRoot;

		public FilterHolder(View view)
		{
			super(view);
		}
	}

	public void setLastSelected(int lastSelected)
	{
		this.lastSelected = lastSelected;
	}

	public int getLastSelected()
	{
		return lastSelected;
	}

	public void setFilterInfos(List<FilterInfo> filterInfos)
	{
		this.filterInfos = filterInfos;
		notifyDataSetChanged();
	}

	public void setOnFilterChangeListener(FilterAdapter.onFilterChangeListener onFilterChangeListener)
	{
		this.onFilterChangeListener = onFilterChangeListener;
	}

	public interface onFilterChangeListener
	{
		void onFilterChanged(int type,int position);
	}
}
