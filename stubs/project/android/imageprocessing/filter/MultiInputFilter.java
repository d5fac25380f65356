// Stands in for the image-processing library's MultiInputFilter: draws once every registered input has given it a frame.
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class MultiInputFilter extends BasicFilter {
    protected List<GLTextureOutputRenderer> filterLocations = new ArrayList<>();
    private final List<GLTextureOutputRenderer> received = new ArrayList<>();
    private int baseTexture;

    /**
     * The inputs are the locations registered, one texture unit each.
     */
    public MultiInputFilter(int numOfInputs) {
    }

    public void registerFilterLocation(GLTextureOutputRenderer filter, int location) {
        filterLocations.add(location, filter);
    }

    public void clearRegisteredFilterLocations() {
        filterLocations.clear();
        received.clear();
    }

    /**
     * Keeps the frame of location 0 and hands it on when every location has given one; then waits
     * afresh for the next frame.
     */
    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        if (filterLocations.indexOf(source) == 0) {
            baseTexture = texture;
        }
        if (!received.contains(source)) {
            received.add(source);
        }
        if (received.containsAll(filterLocations)) {
            received.clear();
            drawFrame(baseTexture, newData);
        }
    }
}
