/*
 * Draws a marker-like sketch by darken-blending a textured, sharpened copy of the photo with an
 * adaptive threshold of it. The input is sharpened by an unsharp mask and passed to
 * Texture4BasicFilter with the drawingtool1 drawable. In parallel it goes through an adaptive
 * threshold, and a darken blend merges the two branches. The contrast key sets the unsharp
 * intensity directly.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

public class MarkFilter extends GroupFilter{
  
  UnsharpMaskFilter sharp; 
  float sharpness;

  public MarkFilter(Context con){

    // The default intensity of 8 is what getParameter returns for contrast until a slider changes
    // it.
    sharpness = 8f;
    sharp = new UnsharpMaskFilter(1,sharpness);
    AdaptiveThresholdFilter graysketch= new AdaptiveThresholdFilter();

    BasicFilter blendsketch = new Texture4BasicFilter(con,R.drawable.drawingtool1);
    MultiInputFilter darken = new DarkenBlendFilter();
   
    sharp.addTarget(blendsketch);
    graysketch.addTarget(darken);
    blendsketch.addTarget(darken);
    // The textured branch fills darken slot 0 and the thresholded sketch fills slot 1.
    darken.registerFilterLocation(blendsketch,0);
    darken.registerFilterLocation(graysketch,1);
    darken.addTarget(this);
    
    registerInitialFilter(sharp);
    registerInitialFilter(graysketch);
    registerFilter(blendsketch);
    registerTerminalFilter(darken);
  }


public void setParameter(String key, float newValue) {
    if(key.equals(MyMainEffect.CONTRAST)){
      // The slider value passes through unscaled, so slider 5 gives an unsharp intensity of 5.
      sharpness = newValue;
      sharp.setIntensity(sharpness);
    }
  }

  public float getParameter(String key) {
    if(key.equals(MyMainEffect.CONTRAST)){
      return sharpness;
    }

    // Any key other than contrast reads as 0, since this filter stores no other parameters.
    return 0;
  }
}
