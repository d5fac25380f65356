// Stands in for the image-processing library's MonoUnsharpMaskFilter: the unsharp mask giving a grey image.
package project.android.imageprocessing.filter.processing;

public class MonoUnsharpMaskFilter extends UnsharpMaskFilter {
    public MonoUnsharpMaskFilter(float blurSize, float intensity) {
        super(blurSize, intensity);
    }

    @Override
    protected String output() {
        return "vec3(clamp(dot(sharp, W), 0.0, 1.0))";
    }
}
