// Stands in for the image-processing library's GLTextureOutputRenderer: hands each frame's texture to its targets.
package project.android.imageprocessing.input;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.output.GLTextureInputRenderer;

public abstract class GLTextureOutputRenderer {
    private final List<GLTextureInputRenderer> targets = new ArrayList<>();

    public void addTarget(GLTextureInputRenderer target) {
        targets.add(target);
    }

    public void removeTarget(GLTextureInputRenderer target) {
        targets.remove(target);
    }

    public void destroy() {
    }

    /**
     * Draws one frame when the pipeline asks a root renderer for it.
     */
    public void onDrawFrame() {
    }

    protected void sendToTargets(int texture, boolean newData) {
        for (GLTextureInputRenderer target : targets) {
            target.newTextureReady(texture, this, newData);
        }
    }
}
