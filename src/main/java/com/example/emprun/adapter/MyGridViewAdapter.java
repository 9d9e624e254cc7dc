/*
 * Feeds a photo grid with one cell per image path plus one trailing add cell. getView picks the
 * cell kind by position. Photo cells decode the image, show a 1-based number, and pass their index
 * to TakePhoto's showPhoto on click and deletePhoto on long click. The trailing cell shows the
 * drawable given by id and calls takePhoto on click.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.empinterface.TakePhoto;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.ViewLayoutSettingUtils;

import java.util.List;

/**
 * 用于适配照片界面的GridView的Adpater
 */
public class MyGridViewAdapter extends BaseAdapter
{

	private Context context;
	private LayoutInflater inflater;

	private List<String> paths;
	/**
	 * Drawable resource used as the add cell's background.
	 */
	private int id;

	private TakePhoto takePhoto;

	public MyGridViewAdapter(Context context, TakePhoto takePhoto, List<String> paths, int id)
	{
		this.context = context;
		this.paths = paths;
		this.id = id;
		this.takePhoto = takePhoto;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		// Three paths give four cells: positions 0 to 2 are photos labelled 1 to 3, and position 3
		// is the add cell.
		return paths.size() + 1;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// A new cell is inflated on every call and convertView is ignored, so the image and
		// listeners are always set here.
		View view = inflater.inflate(R.layout.item_gridview, null);
		ImageView itemImage = (ImageView) view.findViewById(R.id.ItemImage);

		TextView tv_position = (TextView) view.findViewById(R.id.tv_position);

		// The last position is the add cell and shows no number.
		if(position == getCount()-1){
			tv_position.setVisibility(View.GONE);
		}else{
			tv_position.setVisibility(View.VISIBLE);
		}
		tv_position.setText(position+1+"");

		ViewLayoutSettingUtils.changeSignGetGrideView(itemImage,40,5);

		if (position < paths.size())
		{
			String path = paths.get(position);
			Bitmap bitmap = ImageUploadUtils.getBitmap(path);
			itemImage.setImageBitmap(bitmap);
			itemImage.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// position is the index into paths, which is the shown label minus one.
					takePhoto.showPhoto(position);
				}
			});

			itemImage.setOnLongClickListener(new View.OnLongClickListener()
			{

				@Override
				public boolean onLongClick(View v)
				{
					takePhoto.deletePhoto(position);
					return true;
				}
			});

		} else
		{
			itemImage.setBackgroundDrawable(context.getResources().getDrawable(id));
			itemImage.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					takePhoto.takePhoto();
				}
			});

		}

		return view;
	}
}
