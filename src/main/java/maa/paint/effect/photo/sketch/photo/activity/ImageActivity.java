/*
 * Runs the editor: the picked photo is decoded into a GL pipeline whose single filter stage is
 * swapped each time a strip row is tapped. onFilterChanged maps the row's type either to an
 * effect, which supplies its filter and slider views, or to a bare filter, then rewires input to
 * filter to output. Effect sliders redraw through requestRender, and Save writes the view's
 * current bitmap as a JPEG before opening the creations screen.
 */
package maa.paint.effect.photo.sketch.photo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import maa.paint.effect.ThemeActivity;
import maa.paint.effect.photo.R;
import maa.paint.effect.photo.sketch.FilterAdapter;
import maa.paint.effect.photo.sketch.common.bean.FilterInfo;
import maa.paint.effect.photo.sketch.effects.filters.LStregthFilter;
import maa.paint.effect.photo.sketch.effects.filters.MarkEffect;
import maa.paint.effect.photo.sketch.effects.filters.MichealEffect;
import maa.paint.effect.photo.sketch.effects.filters.MoviePosterEffect;
import maa.paint.effect.photo.sketch.effects.filters.MyBasicFilter;
import maa.paint.effect.photo.sketch.effects.filters.MyCrossEffect;
import maa.paint.effect.photo.sketch.effects.filters.MyMainEffect;
import maa.paint.effect.photo.sketch.effects.filters.MySketchFilter;
import maa.paint.effect.photo.sketch.effects.filters.OldPaperEffect;
import maa.paint.effect.photo.sketch.effects.filters.PTEffect;
import maa.paint.effect.photo.sketch.effects.filters.PaintEffect;
import maa.paint.effect.photo.sketch.effects.filters.PaintMeEffect;
import maa.paint.effect.photo.sketch.effects.filters.PenSketchFilter;
import maa.paint.effect.photo.sketch.effects.filters.Prisma4Effect;
import maa.paint.effect.photo.sketch.effects.filters.Prisma4Effect2;
import maa.paint.effect.photo.sketch.effects.filters.PrismaEdgeEffect;
import maa.paint.effect.photo.sketch.effects.filters.PrismaEffect;
import maa.paint.effect.photo.sketch.effects.filters.PrismaFilterComuting;
import maa.paint.effect.photo.sketch.effects.filters.PrismaNoiseEffect;
import maa.paint.effect.photo.sketch.effects.filters.SimpleSketchFilter;
import maa.paint.effect.photo.sketch.effects.filters.SketchColorEffect;
import maa.paint.effect.photo.sketch.effects.filters.SmartWaterEffect;
import maa.paint.effect.photo.sketch.effects.filters.SubPencilEffect;
import maa.paint.effect.photo.sketch.effects.filters.TempratureEffect;
import maa.paint.effect.photo.sketch.effects.filters.Texture3ColorFilter;
import maa.paint.effect.photo.sketch.effects.filters.WeFiveEffect1;
import maa.paint.effect.photo.sketch.effects.filters.WefiveEffect2;
import maa.paint.effect.photo.sketch.utils.CustomImageView;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.BitmapOutput;

/**
 * The effect editor: the cropped picture ("path") runs through input, the current filter and a
 * BitmapOutput that hands each frame to the CustomImageView.
 */
public class ImageActivity extends AppCompatActivity implements FilterAdapter.onFilterChangeListener {
    /**
     * GL view that owns the pipeline; requestRender on it draws one frame through the chain.
     */
    FastImageProcessingView view;
    CustomImageView imageView;
    /**
     * Holds the slider views of the current effect; empty for bare filters.
     */
    LinearLayout settingBar;
    /**
     * input, filter and output form the only chain; filter is the one stage replaced on each
     * change, while input and output last as long as the screen.
     */
    ImageResourceInput input;
    BitmapOutput output;
    BasicFilter filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        view = (FastImageProcessingView) findViewById(R.id.image_gl);
        imageView = (CustomImageView) findViewById(R.id.image_result);
        settingBar = (LinearLayout) findViewById(R.id.settingBar);

        // Type 0 (the picture as it is) is selected at the start; a division row follows it.
        ArrayList<FilterInfo> filterInfos = new ArrayList<>();
        filterInfos.add(new FilterInfo(0, true));
        filterInfos.add(new FilterInfo(-1, false));
        // Types 1 to 25 each have a case in onFilterChanged; type 0 and the division row -1 fall
        // to its default.
        for (int type = 1; type <= 25; type++) {
            filterInfos.add(new FilterInfo(type, false));
        }
        FilterAdapter adapter = new FilterAdapter(this);
        adapter.setFilterInfos(filterInfos);
        adapter.setOnFilterChangeListener(this);
        RecyclerView rcv = (RecyclerView) findViewById(R.id.filter_listView);
        rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcv.setAdapter(adapter);

        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        // The pipeline is set on the view before the input is made with that view, and the chain
        // is fully linked before startRendering, so the first frame requested below already passes
        // through the plain filter.
        FastImageProcessingPipeline pipeline = new FastImageProcessingPipeline();
        view.setPipeline(pipeline);
        input = new ImageResourceInput(view, this, bitmap);
        pipeline.addRootRenderer(input);
        filter = new MyBasicFilter();
        output = new BitmapOutput(imageView);
        input.addTarget(filter);
        filter.addTarget(output);
        pipeline.startRendering();
        view.requestRender();

        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.image_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onFilterChanged(int type, int position) {
        // Exactly one of effect and f is set by the switch; an effect case leaves f null until
        // getFilter below fills it.
        MyMainEffect effect = null;
        BasicFilter f = null;
        // position is not used; the type alone picks the stage. Example: type 22 builds a bare
        // LStregthFilter with no sliders, while type 12 builds a PaintEffect that brings its own
        // filter and sliders.
        switch (type) {
            case 1: effect = new PrismaEffect(); break;
            case 2: effect = new PrismaEdgeEffect(this); break;
            case 3: effect = new PTEffect(this); break;
            case 4: effect = new Prisma4Effect(this); break;
            case 5: effect = new Prisma4Effect2(this); break;
            case 6: effect = new PrismaNoiseEffect(this); break;
            case 7: effect = new MarkEffect(this); break;
            case 8: effect = new MichealEffect(); break;
            case 9: effect = new MoviePosterEffect(this); break;
            case 10: effect = new MyCrossEffect(this); break;
            case 11: effect = new OldPaperEffect(this); break;
            case 12: effect = new PaintEffect(this); break;
            case 13: effect = new PaintMeEffect(this); break;
            case 14: effect = new SketchColorEffect(this); break;
            case 15: effect = new SmartWaterEffect(this); break;
            case 16: effect = new SubPencilEffect(this); break;
            case 17: effect = new TempratureEffect(this); break;
            case 18: effect = new WeFiveEffect1(this); break;
            case 19: effect = new WefiveEffect2(this); break;
            case 20: f = new PenSketchFilter(); break;
            case 21: f = new MySketchFilter(); break;
            case 22: f = new LStregthFilter(); break;
            case 23: f = new SimpleSketchFilter(); break;
            case 24: f = new PrismaFilterComuting(this); break;
            case 25: f = new Texture3ColorFilter(); break;
            default: f = new MyBasicFilter(); break;
        }
        if (effect != null) {
            f = effect.getFilter();
        }
        // The old filter is unlinked from both neighbours before destroy, so no frame goes through
        // a destroyed filter; the new one is then linked in the same two places.
        input.removeTarget(filter);
        filter.removeTarget(output);
        filter.destroy();
        filter = f;
        input.addTarget(filter);
        filter.addTarget(output);
        // Old sliders are removed so none keeps driving the dropped effect.
        settingBar.removeAllViews();
        if (effect != null) {
            effect.addSettingViews(this, settingBar);
        }
        // Without this the view keeps showing the old filter's frame until something else asks for
        // a redraw.
        view.requestRender();
    }

    /**
     * Draws a frame with the current settings; the effects' sliders call it.
     */
    public void requestRender() {
        view.requestRender();
    }

    /**
     * Writes the shown picture into the folder that My creations lists, then opens it; when the
     * picture can't be written, the editor stays open with it.
     */
    private void save() {
        // The cast needs the image view to hold a BitmapDrawable; the file gets whatever frame it
        // shows, with the current filter applied.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // Named by the current time in milliseconds, so saves made in different milliseconds get
        // different names.
        File file = new File(ThemeActivity.getOutputPath(this), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 100: the least loss the format allows, and no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The editor is not finished here, so it stays below the creations screen.
        startActivity(new Intent(this, ThemeActivity.class));
    }
}
