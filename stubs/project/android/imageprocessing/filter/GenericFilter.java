// Stands in for the image-processing library's GenericFilter: runs the fragment shader it is given.
package project.android.imageprocessing.filter;

public class GenericFilter extends BasicFilter {
    private String fragmentShader;

    public void setFragmentShader(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    @Override
    protected String getFragmentShader() {
        return fragmentShader;
    }
}
