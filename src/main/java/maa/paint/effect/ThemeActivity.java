/*
 * Lists the image files found in an app-named folder on external storage as a two-column grid,
 * alongside a banner ad. onCreate sizes the toolbar, configures the grid and starts LoadPhotos.
 * LoadPhotos scans the folder off the main thread, then either fills the grid through populateGrid
 * or shows an instruction text when the folder is empty. Tapping a tile opens PreviewActivity with
 * that file's path under request code 159. Returning from it triggers a fresh scan, so the grid
 * follows changes made to the folder while the preview was open.
 */
package maa.paint.effect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import maa.paint.effect.photo.R;
import maa.paint.effect.photo.sketch.ThemeAdapter;
import maa.paint.effect.photo.sketch.photo.PreviewActivity;
import maa.paint.effect.utils.FileHelper;
import maa.paint.effect.utils.RVGridSpacing;
import maa.paint.effect.utils.RecyclerTouchListener;

public class ThemeActivity extends AppCompatActivity {
    public static final String MyPREFERENCES = "MyPrefs";
    String assetFolder = "theme";
    RelativeLayout toolbar;
    ImageView back, gallery;
    GridView bgGrid;
    int width, height;
    ThemeAdapter adapter;
    String[] bglist;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    private RecyclerView rcv;
    AdView adView;


    private TextView tvInstruction;
    private ArrayList<String> photoList = new ArrayList<>();

    private boolean isPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    /**
     * The ad request comes from ConsentSDK rather than a plain builder. The AdView is looked up in
     * the inflated layout, so this must run after setContentView.
     */
    private void loadBanner() {

        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(ConsentSDK.getAdRequest(this));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoshare_activity4);
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        tvInstruction = (TextView) findViewById(R.id.tvInstruction);
        rcv = (RecyclerView) findViewById(R.id.rcvcall);

        loadBanner();


        setLayout();

        rcv.setLayoutManager(new GridLayoutManager(this, 2));
        int spanCount = 2;
        // Spacing scales at 40 pixels per 1080 of screen width, so a 720-wide screen gets 26
        // pixels between tiles.
        int spacing = (40 * width) / 1080;
        boolean includeEdge = true;
        rcv.addItemDecoration(new RVGridSpacing(spanCount, spacing, includeEdge));



        rcv.addOnItemTouchListener(new RecyclerTouchListener(this, rcv,
                new RecyclerTouchListener.ClickListener() {

                    // This value is kept per listener instance and starts at 0, so the first tap
                    // normally passes the two-second check, because time elapsed since boot is
                    // already larger.
                    private long lastClickTime = 0;

                    @Override
                    public void onClick(View view, final int position) {

                        // ignore repeated taps within two seconds
                        if (SystemClock.elapsedRealtime() - lastClickTime<2000)
                        return;

                        lastClickTime = SystemClock.elapsedRealtime();

                        // position indexes photoList, the same list the adapter was built from, so
                        // the tapped tile and the opened path match.
                        String photo = photoList.get(position);
                        Intent i = new Intent(ThemeActivity.this, PreviewActivity.class);
                        i.putExtra("path", photo);
                        // Request code 159 is the one onActivityResult watches to rescan the
                        // folder.
                        startActivityForResult(i, 159);

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }


                }));

        new LoadPhotos().execute();


    }

    /**
     * The folder path is the external storage root plus the app_name string from the cropper
     * library's resources. mkdir creates only that last level and its result is not checked, so
     * callers get the path either way.
     */
    public static String getOutputPath(Context context) {
        String path = Environment.getExternalStorageDirectory() + File.separator +
                context.getString(com.edmodo.cropper.R.string.app_name);
        File file = new File(path);
        if (!file.exists())
            file.mkdir();

        return path;
    }

    /**
     * A new ThemeAdapter is built around the current photoList on each call, replacing any earlier
     * one. Exceptions are printed rather than passed on.
     */
    public void populateGrid() {

        try {

            if (photoList != null) {


                adapter = new ThemeAdapter(ThemeActivity.this, photoList);
                rcv.setAdapter(adapter);
                adapter.notifyDataSetChanged();


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The file scan runs off the main thread. photoList is replaced with its result in
     * onPostExecute on the main thread, together with the adapter.
     */
    private class LoadPhotos extends AsyncTask<Void, Void, ArrayList<String>> {
        @Override
        protected ArrayList<String> doInBackground(Void... params) {

            String outPath = getOutputPath(ThemeActivity.this);
            ArrayList<String> photos = FileHelper.loadFiles(outPath);
            // Reversing flips whatever order FileHelper.loadFiles returns, so its last entries
            // appear first in the grid.
            Collections.reverse(photos);
            return photos;
        }

        @Override
        protected void onPostExecute(ArrayList<String> photos) {
            super.onPostExecute(photos);
            photoList = photos;

            // With no files, the grid is hidden and the instruction text is shown instead of an
            // empty adapter.
            if (photoList.size() > 0) {
                populateGrid();
            } else {

                tvInstruction.setVisibility(View.VISIBLE);
                rcv.setVisibility(View.GONE);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code counts, including a cancelled preview, so every return from
        // PreviewActivity rescans the folder.
        if (requestCode == 159) {


            new LoadPhotos().execute();

        }

    }

    /**
     * Sizes scale from a 1080x1920 design. On a 720x1280 screen the back icon is 50x40 with a 20
     * pixel left margin, and the top bar is 92 high with 20 pixels below it.
     */
    private void setLayout() {
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;

        findViewById(R.id.image_back).getLayoutParams().width = (width * 75) / 1080;
        findViewById(R.id.image_back).getLayoutParams().height = (width * 60) / 1080;

        ((RelativeLayout.LayoutParams)findViewById(R.id.image_back).getLayoutParams()).setMargins((width*30)/1080, 0, 0, 0);

        ((RelativeLayout.LayoutParams)findViewById(R.id.image_edit_topbar).getLayoutParams()).height = (height*138)/1920;
        ((RelativeLayout.LayoutParams)findViewById(R.id.image_edit_topbar).getLayoutParams()).setMargins(0, 0, 0, (height*30)/1920);


        // This uses the same two-second guard as the grid taps, so a quick double tap does not
        // call onBackPressed twice.
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {

            private long lastClickTime = 0;

            @Override
            public void onClick(View view) {

                if (SystemClock.elapsedRealtime() - lastClickTime<2000)
                    return;

                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();

            }
        });


    }


}
