/*
 * A single-pass GLSL filter that applies saturation, brightness and contrast in that order to each
 * pixel. The three floats are uploaded as uniforms each time passShaderValues runs. setParameter
 * maps slider values linearly onto shader values, and getParameter applies the inverse formula to
 * turn them back into slider units. The raw setters skip that mapping and store shader values
 * directly.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

public class MyBasicFilter extends BasicFilter{
    
    private int saturationHandle;
    private static final String UNIFORM_SATURATION = "u_Saturation";

    private int contrastHandle;
    private static final String UNIFORM_CONTRAST = "u_Contrast";

    private int brightnessHandle;
    private static final String UNIFORM_BRIGHTNESS = "u_Brightness";
    
    /**
     * These defaults leave the image unchanged: no brightness offset, contrast 1 and saturation 1.
     */
    private float brightness = 0f;
    private float contrast = 1f;
    private float saturation = 1f;

    public MyBasicFilter(){
		 super();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

	@Override
	protected void initShaderHandles() {
	    super.initShaderHandles();
	    // The uniform lookups need the program linked by the superclass, so they come after the
	    // super call; OpenGL returns -1 for a name the shader lacks.
	    saturationHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_SATURATION);
	    contrastHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_CONTRAST);

	    brightnessHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_BRIGHTNESS);
	}

    @Override
    protected void passShaderValues() {

        super.passShaderValues();
        // The stored values reach the GPU only here, so a setter call takes effect from the next
        // time this method runs.
        GLES20.glUniform1f(saturationHandle, saturation);
        GLES20.glUniform1f(contrastHandle, contrast);
        GLES20.glUniform1f(brightnessHandle, brightness);
    }
    public void setSaturation(float saturation){
        this.saturation = saturation;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
    /**
     * Each key is tested separately rather than in an else chain; an unknown key changes nothing.
     */
    public void setParameter(String key, float newValue) {
    if(key.equals(MyMainEffect.BRIGHTNESS)){
      // Slider 5 gives brightness 0 and slider 10 gives 0.3.
      brightness = -0.3f + 0.06f * newValue;
    }
    if(key.equals(MyMainEffect.SATURATION)){
      // Slider 10 gives saturation 1.0, which makes the shader skip its grey mix.
      saturation =   0.1f * newValue;
    }
    if(key.equals(MyMainEffect.CONTRAST)){
      // Slider 5 gives a contrast of 1.25, and slider 0 halves the contrast.
      contrast = 0.5f + 0.15f * newValue;
    }
  }

  public float getParameter(String key) {
    if(key.equals(MyMainEffect.BRIGHTNESS)){
      // Each branch inverts the matching formula in setParameter, so the default brightness of 0
      // reads as 5.
      return ((brightness + 0.3f) /0.06f);
    }
    if(key.equals(MyMainEffect.SATURATION)){
      return ( saturation / 0.1f );
    }
    if(key.equals(MyMainEffect.CONTRAST)){
      // The default contrast of 1 reads back as about 3.33, which is not a whole number.
      return ( (contrast - 0.5f)/0.15f );
    }
    return 0;
  }

    @Override
    protected String getFragmentShader() {
		// Mixing toward Rec. 709 luminance blends the pixel with grey, then brightness is added
		// and contrast scales around 0.5; with contrast 1.25, a channel of 0.8 becomes 0.875.
		return "" +
				"precision mediump float;\n" +
				"uniform sampler2D u_Texture0;\n" +
                "uniform float u_Saturation;\n" +
                "uniform float u_Contrast;\n" +
                "uniform float u_Brightness;\n" +

                "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +

				"varying vec2 v_TexCoord;\n" +
				"void main(){\n" +
				"  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n" +
                "  if (u_Saturation != 1.0)\n" +
                "  {\n" +
                "   float luminance = dot(lutColor.rgb, luminanceWeighting);\n" +
                "   vec3 greyScaleColor = vec3(luminance);\n" +
                "   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n" +
                "  }\n" +
                "  vec4 br = vec4(u_Brightness, u_Brightness, u_Brightness, 0);\n" +
                "  lutColor = lutColor + br;\n" +
                "  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * u_Contrast + vec3(0.5)), lutColor.a);\n" +
				"}\n";
    }
}
