/*
 * Reduces the image to three flat colours by luminance. A weighted gray below 0.25 takes the dark
 * colour, from 0.25 up to 0.4 the medium colour, and 0.4 or above the light colour. Colours are
 * held as 0–255 float triples. initShaderHandles looks up their uniform locations, and
 * passShaderValues uploads the current values on each pass. The shader divides them by 255.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

public class Texture3ColorFilter extends BasicFilter {

	private static final String	UNIFORM_LIGHT_COLOUR	= "u_LightColour";
	private static final String	UNIFORM_MEDIUM_COLOUR	= "u_MediumColour";
	private static final String	UNIFORM_DARK_COLOUR	= "u_DarkColour";
	

	private int					lightColourHandle, mediumColourHandle, darkColourHandle;
	/**
	 * The fields keep the array references. The three-argument constructor stores the callers'
	 * arrays and the getters return them, so a change made outside shows up in the next upload.
	 * Each array needs at least three entries.
	 */
	private float[]			lightColour, mediumColour, darkColour;
	
	public Texture3ColorFilter(float[] colour1, float[] colour2, float[] colour3) {
		lightColour = colour1;
		mediumColour = colour2;
		darkColour = colour3;
	}
	
	/**
	 * Gives each colour a new array of its own, so setters on one instance never touch another
	 * instance's colours.
	 */
	public Texture3ColorFilter() {
		lightColour = new float[3];
		lightColour[0] = 255f;
		lightColour[1] = 255f;
		lightColour[2] = 255f;
		mediumColour = new float[3];
		mediumColour[0] = 215f;
		mediumColour[1] = 26f;
		mediumColour[2] = 33f;
		darkColour = new float[3];
		darkColour[0] = 1f;
		darkColour[1] = 48f;
		darkColour[2] = 76f;
	}

	@Override
	protected void initShaderHandles() {
		super.initShaderHandles();
		lightColourHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_LIGHT_COLOUR);
		mediumColourHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_MEDIUM_COLOUR);
		darkColourHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_DARK_COLOUR);
	}

	@Override
	protected void passShaderValues() {
		super.passShaderValues();
		GLES20.glUniform3f(lightColourHandle, lightColour[0], lightColour[1], lightColour[2]);
		GLES20.glUniform3f(mediumColourHandle, mediumColour[0], mediumColour[1], mediumColour[2]);
		GLES20.glUniform3f(darkColourHandle, darkColour[0], darkColour[1], darkColour[2]);
	}

	/**
	 * Writes into the existing array, so the new colour reaches the shader on the next
	 * passShaderValues without looking up the uniforms again.
	 */
	public void setMedium(int r, int g, int b) {
		this.mediumColour[0] = r;
		this.mediumColour[1] = g;
		this.mediumColour[2] = b;
	}
	public void setLight(int r, int g, int b) {
		this.lightColour[0] = r;
		this.lightColour[1] = g;
		this.lightColour[2] = b;
	}
	
	public void setDark(int r, int g, int b) {
		this.darkColour[0] = r;
		this.darkColour[1] = g;
		this.darkColour[2] = b;
	}
	
	public float[] getLightColour() {
		return lightColour;
	}
	
	public float[] getMediumColour() {
		return mediumColour;
	}

	public float[] getDarkColour() {
		return darkColour;
	}
	
	@Override
	protected String getFragmentShader() {
		// The gray value is the sum of r, g and b weighted by 0.2125, 0.7154 and 0.0721. Pure red
		// gives 0.2125, which is under 0.25, so it becomes the dark colour. Pure green gives
		// 0.7154 and becomes the light colour.
		return "precision mediump float;\n"
					+ "uniform sampler2D u_Texture0;\n"
					+ "varying vec2 v_TexCoord;\n"
					+ "uniform vec3 u_LightColour;\n"
					+ "uniform vec3 u_MediumColour;\n"
					+ "uniform vec3 u_DarkColour;\n"
					+ "vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"
					+ "void main(){\n"
					+ "   vec3 color = texture2D(u_Texture0,v_TexCoord).rgb;\n"
					+ "   float gray = dot(color, luminanceWeighting);\n"
					+ "   vec3 light = u_LightColour;\n"
					+ "   vec3 medium = u_MediumColour;\n"
					+ "   vec3 dark = u_DarkColour;\n"
					+ "if(gray < 0.25)\n"
				    + "color = vec3(dark[0]/255., dark[1]/255., dark[2]/255.);\n"
					+ "else if(gray >= 0.25 && gray < 0.4)\n"
					+ "color = vec3(medium[0]/255., medium[1]/255., medium[2]/255.);\n"
				    + "else \n"
				    + "color = vec3(light[0]/255., light[1]/255., light[2]/255.);\n"
				    + "gl_FragColor = vec4(color, 1.0);\n"
					+ "}\n";
	}
	
}
