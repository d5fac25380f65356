// Stands in for the image-processing library's FastImageProcessingPipeline: draws its root renderers' frames.
package project.android.imageprocessing;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class FastImageProcessingPipeline {
    private final List<GLTextureOutputRenderer> rootRenderers = new ArrayList<>();
    private boolean rendering;

    public void addRootRenderer(GLTextureOutputRenderer renderer) {
        rootRenderers.add(renderer);
    }

    public void startRendering() {
        rendering = true;
    }

    /**
     * Called on the requesting thread; the library draws on the GL render thread.
     */
    void onDrawFrame() {
        if (rendering) {
            for (GLTextureOutputRenderer renderer : rootRenderers) {
                renderer.onDrawFrame();
            }
        }
    }
}
