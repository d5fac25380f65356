/*
 * Produces a high-contrast poster look in one chain: MyBasicFilter adjustments, a wide blur, a
 * steep tone curve and then a saturation filter. setParameter sends levels to the blur size and
 * saturation to the final saturation filter. Brightness and contrast are forwarded to the
 * adjustment stage, and getParameter converts each value back to slider units.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.graphics.Point;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.colour.ToneCurveFilter;
import project.android.imageprocessing.filter.processing.WideBluFilter;

public class MoviePosterFilter extends GroupFilter {
   WideBluFilter blur ;
   SaturationFilter color;
   float blursize;
   MyBasicFilter adjustments;
   float saturation = 0.8f;
  public MoviePosterFilter(Context con) {
     // A blur of 0.003 corresponds to levels slider 3, given the divide by 1000 in setParameter.
     blursize = 0.003f;
     blur = new WideBluFilter(blursize);

    // The control points jump from 0 to 255 between inputs 122 and 123, so the curve acts much
    // like a threshold near that point.
    Point[] defaultCurve = { new Point(122,0), new Point(123,255), new Point(255,255) }; 
    // All four channels share one array, so each channel is shaped by the same curve.
    Point[] rgbComposite = defaultCurve;
    Point[] redCurve = defaultCurve;
    Point[] greenCurve = defaultCurve;
    Point[] blueCurve = defaultCurve;

   BasicFilter curve = new ToneCurveFilter(rgbComposite,redCurve,greenCurve,blueCurve);
   adjustments = new MyBasicFilter();
     color = new SaturationFilter(saturation);
  
     adjustments.addTarget(blur);
     blur.addTarget(curve);
     curve.addTarget(color);

      color.addTarget(this);
   registerInitialFilter(adjustments);
   registerFilter(blur);
   registerFilter(curve);
      registerTerminalFilter(color);
      
  }

public void setParameter(String key, float newValue) {
    if(key.equals(MyMainEffect.LEVELS)){
      // For example, slider 5 gives a blur size of 0.005.
      blursize = newValue/1000f;
      blur.setBlur(blursize);
    }else if(key.equals(MyMainEffect.CONTRAST)){
      adjustments.setParameter(MyMainEffect.SATURATION,newValue);
    }else if(key.equals(MyMainEffect.BRIGHTNESS)){
      adjustments.setParameter(MyMainEffect.BRIGHTNESS, newValue);
    }else if(key.equals(MyMainEffect.SATURATION)){
      saturation = newValue/10f;
      color.setSaturation(saturation);
    }
  }
  public float getParameter(String key) {
    if(key.equals(MyMainEffect.LEVELS)){
      // Multiplying by 1000 reverses the divide, so 0.003 reads back as 3.
      return blursize * 1000f;
    }else if(key.equals(MyMainEffect.CONTRAST)){
      return adjustments.getParameter(MyMainEffect.SATURATION);
    }else if(key.equals(MyMainEffect.BRIGHTNESS)){
      return adjustments.getParameter(MyMainEffect.BRIGHTNESS);
    }else if(key.equals(MyMainEffect.SATURATION)){
      return saturation*10f;
    }
    return 0;
  }
}
