/*
 * Turns the image into a black line drawing with hatched shadows in one shader pass over each
 * pixel's 3x3 neighbourhood.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.processing.SobelEdgeDetectionFilter;

/**
 * The shader steps one texel at a time using u_TexelWidth and u_TexelHeight, so both must hold one
 * texel's size in texture units for gray() to reach the neighbours.
 */
public class StylizedSketchFilter extends SobelEdgeDetectionFilter {

    @Override
    protected String getFragmentShader() {
        // Black-and-white sketch: the Sobel magnitude of the gray, fading from white at 0.1 to a
        // black line at 0.5, with diagonal hatching every 6 texels where the gray is 0.3 or below.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "uniform float u_TexelWidth;\n" +
                "uniform float u_TexelHeight;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "float gray(float x, float y){\n" +
                "  return dot(texture2D(u_Texture0, v_TexCoord + vec2(x * u_TexelWidth, y * u_TexelHeight)).rgb, W);\n" +
                "}\n" +
                "void main(){\n" +
                "  float h = gray(-1.0, 1.0) + 2.0 * gray(0.0, 1.0) + gray(1.0, 1.0) - gray(-1.0, -1.0) - 2.0 * gray(0.0, -1.0) - gray(1.0, -1.0);\n" +
                "  float v = gray(1.0, -1.0) + 2.0 * gray(1.0, 0.0) + gray(1.0, 1.0) - gray(-1.0, -1.0) - 2.0 * gray(-1.0, 0.0) - gray(-1.0, 1.0);\n" +
                "  float line = 1.0 - smoothstep(0.1, 0.5, length(vec2(h, v)));\n" +
                "  float hatch = step(gray(0.0, 0.0), 0.3) * step(mod((v_TexCoord.x + v_TexCoord.y) / u_TexelWidth, 6.0), 1.0);\n" +
                "  gl_FragColor = vec4(vec3(line * (1.0 - 0.5 * hatch)), 1.0);\n" +
                "}\n";
    }
}
