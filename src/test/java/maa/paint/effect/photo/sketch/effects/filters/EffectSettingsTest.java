/*
 * Robolectric tests of the effects' setting sliders and of the float values their filters send to
 * the GPU. The UniformsGLES20 shadow replaces two GLES20 calls. Each uniform lookup is recorded
 * and given its 1-based list index as its location, and each float upload is stored under the name
 * at that index. A test can therefore run one frame through newTextureReady and read uniforms back
 * by name. The tests check the count, order, start and range of the rows that addSettingViews
 * builds. They check that each slider moves its filter's parameter, and that parameters reach the
 * uniforms of sub-filters.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.opengl.GLES20;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EffectSettingsTest.UniformsGLES20.class)
public class EffectSettingsTest {

    /** Keeps the last value each filter passed to a float uniform, by the uniform's name. */
    @Implements(GLES20.class)
    public static class UniformsGLES20 {
        /**
         * The names list is never cleared, so locations keep counting up across filters and tests;
         * each one still maps back to its own name.
         */
        static final List<String> names = new ArrayList<>();
        static final Map<String, Float> values = new HashMap<>();

        @Implementation
        protected static int glGetUniformLocation(int program, String name) {
            names.add(name);
            // Returning the new size makes locations 1, 2, 3 and so on, one per lookup, even when
            // a name repeats.
            return names.size();
        }

        @Implementation
        protected static void glUniform1f(int location, float x) {
            // Location minus one is the list index of the looked-up name; when several programs
            // use the same name, the last upload wins.
            values.put(names.get(location - 1), x);
        }
    }

    private final Context c = RuntimeEnvironment.getApplication();

    @Test
    public void settingRowsStartAtTheFilterAndMoveIt() {
        PaintMeEffect effect = new PaintMeEffect(c);
        LinearLayout bar = new LinearLayout(c);
        effect.addSettingViews(c, bar);

        assertEquals(3, bar.getChildCount());
        SeekBar brightness = bar.getChildAt(0).findViewById(R.id.seekbar);
        SeekBar contrast = bar.getChildAt(1).findViewById(R.id.seekbar);
        SeekBar saturation = bar.getChildAt(2).findViewById(R.id.seekbar);
        // MyBasicFilter's brightness 0 and contrast 1, and the effect's saturation of 0.8
        assertEquals(5, brightness.getProgress());
        assertEquals(3, contrast.getProgress());
        assertEquals(8, saturation.getProgress());
        assertEquals(10, brightness.getMax());
        assertEquals(10, contrast.getMax());
        assertEquals(20, saturation.getMax());

        // Each effect has one row for each setting that its filter takes, in this order.
        String b = MyMainEffect.BRIGHTNESS, k = MyMainEffect.CONTRAST, s = MyMainEffect.SATURATION,
                l = MyMainEffect.LEVELS;
        assertRowsMove(new PrismaEffect(), b, s, l);
        assertRowsMove(new PrismaEdgeEffect(c), b, s, l);
        assertRowsMove(new PTEffect(c), b, s, l);
        assertRowsMove(new Prisma4Effect(c), b, k, s, l);
        assertRowsMove(new Prisma4Effect2(c), b, k, s, l);
        assertRowsMove(new PrismaNoiseEffect(c), b, k, s);
        assertRowsMove(new MarkEffect(c), k);
        assertRowsMove(new MichealEffect(), b, k, s);
        assertRowsMove(new MoviePosterEffect(c), b, k, s, l);
        assertRowsMove(new MyCrossEffect(c), b, k, s);
        assertRowsMove(new OldPaperEffect(c), b, k);
        assertRowsMove(new PaintEffect(c), b, k, s);
        assertRowsMove(effect, b, k, s);
        assertRowsMove(new SketchColorEffect(c), b, k, s);
        assertRowsMove(new SmartWaterEffect(c), k, s);
        assertRowsMove(new SubPencilEffect(c), s);
        // With no keys given, the call only checks that the effect builds no rows at all.
        assertRowsMove(new TempratureEffect(c));
        assertRowsMove(new WeFiveEffect1(c));
        assertRowsMove(new WefiveEffect2(c), b, k);
    }

    /** Moves each row's slider and reads the moved value back from the filter under its key. */
    private void assertRowsMove(MyMainEffect effect, String... keys) {
        LinearLayout bar = new LinearLayout(c);
        effect.addSettingViews(c, bar);
        String name = effect.getClass().getSimpleName();
        assertEquals(name, keys.length, bar.getChildCount());
        for (int i = 0; i < keys.length; i++) {
            SeekBar slider = bar.getChildAt(i).findViewById(R.id.seekbar);
            // Moving to 7, or to 4 when the slider already shows 7, makes sure the progress really
            // changes, since the slider reports only changes to its listener.
            int to = slider.getProgress() == 7 ? 4 : 7;
            slider.setProgress(to);
            // The parameter is read in slider units: a progress of 7 must read back as 7.
            assertEquals(name + " " + keys[i], to, effect.getFilter().getParameter(keys[i]), 1e-4f);
        }
    }

    private static Map<String, Float> firstFrame(MyMainEffect effect) {
        return firstFrame(effect.getFilter());
    }

    private static Map<String, Float> firstFrame(BasicFilter filter) {
        // Only values cleared here can remain, so the returned map holds just what this frame
        // uploaded.
        UniformsGLES20.values.clear();
        // Hands the filter texture 1 as a new frame; the float uniforms it sets while drawing land
        // in values.
        filter.newTextureReady(1, null, true);
        return UniformsGLES20.values;
    }

    @Test
    public void sharpeningAndBlurRunWithTheValuesTheirSlidersShow() {
        // The expected numbers are what a fresh effect uploads before any slider is touched.
        assertEquals(8f, firstFrame(new MarkEffect(c)).get("u_Intensity"), 0f);
        assertEquals(2f, firstFrame(new Prisma4Effect(c)).get("u_Intensity"), 0f);
        assertEquals(0.003f, firstFrame(new MoviePosterEffect(c)).get("u_BlurSize"), 0f);
    }

    @Test
    public void slidersReachTheSubFiltersTheySet() {
        Prisma4Effect effect = new Prisma4Effect(c);
        effect.getFilter().setParameter(MyMainEffect.SATURATION, 5);
        effect.getFilter().setParameter(MyMainEffect.LEVELS, 6);
        Map<String, Float> frame = firstFrame(effect);
        // A saturation setting of 5 arrives as 0.5, a tenth of it, and 3 arrives as 0.3 below.
        assertEquals(0.5f, frame.get("u_Saturation"), 1e-6f);
        // A levels setting of 6 reaches the shader as 9.
        assertEquals(9f, frame.get("u_Levels"), 0f);

        ShatchColor2Filter sketch = new ShatchColor2Filter(c, R.drawable.drawingtool1, 2);
        sketch.setParameter(MyMainEffect.SATURATION, 3);
        assertEquals(0.3f, firstFrame(sketch).get("u_Saturation"), 1e-6f);
        // The monochrome pencil has no colour chain; its saturation is only kept.
        OptimistPencilFilter pencil = new OptimistPencilFilter(c, R.drawable.drawingtool1, 2, MyMainEffect.NORMAL, true);
        pencil.setParameter(MyMainEffect.SATURATION, 5);
        // Only the stored parameter is read back here; no frame is drawn for the pencil.
        assertEquals(5f, pencil.getParameter(MyMainEffect.SATURATION), 1e-6f);
    }
}
