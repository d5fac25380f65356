/*
 * Displays images from a list of file paths in a RecyclerView, one square cell per path, sized
 * from the screen width and loaded with Glide.
 */
package maa.paint.effect.photo.sketch;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import maa.paint.effect.photo.R;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.MyViewHolder>
{

    int width,height;
    private ArrayList<String> asset_path;
    private Context mContext;
    String path;
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    public ThemeAdapter(Context mContext, ArrayList<String> asset_path)
    {
        this.mContext = mContext;
        this.asset_path = asset_path;
        width = mContext.getResources().getDisplayMetrics().widthPixels;
        height = mContext.getResources().getDisplayMetrics().heightPixels;
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position)
    {


        // The side is 480/1080 of the screen width, for example 480px on a 1080px screen or 320px
        // on a 720px one, centred horizontally.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 480 / 1080, width * 480 / 1080);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The same params instance goes to both the container and the image, so both take the
        // identical square size.
        holder.relmain.setLayoutParams(params);

        holder.imageView.setLayoutParams(params);

        // Each entry is read as a local filesystem path and turned into a file URI for Glide.
        Glide.with(mContext).load(Uri.fromFile(new File(asset_path.get(position)))).into(holder.imageView);


    }


    @Override
    public int getItemCount()
    {
        // The count follows the path list given to the constructor; changes to that list appear
        // only after a notify call.
        return asset_path.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.callbtn_row, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        RelativeLayout relmain;
        ImageView imageView,ivselected;

        public MyViewHolder(View view)
        {
            super(view);

            // The views are looked up once per holder, so binding does not repeat findViewById.
            imageView = (ImageView) view.findViewById(R.id.ivcallitem);
            relmain = (RelativeLayout) view.findViewById(R.id.relcallitem);
        }
    }
}
