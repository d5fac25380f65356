// Stands in for the image-processing library's FastKuwaharaFilter: the Kuwahara look from every second texel.
package project.android.imageprocessing.filter.effect;

public class FastKuwaharaFilter extends KuwaharaFilter {
    public FastKuwaharaFilter(int radius) {
        super(radius);
        spacing = 2;
    }
}
