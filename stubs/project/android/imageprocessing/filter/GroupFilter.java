// Stands in for the image-processing library's GroupFilter: a graph of filters that acts as one.
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class GroupFilter extends BasicFilter {
    private final List<BasicFilter> initialFilters = new ArrayList<>();
    private final List<BasicFilter> filters = new ArrayList<>();
    private BasicFilter terminalFilter;

    protected void registerInitialFilter(BasicFilter filter) {
        initialFilters.add(filter);
        filters.add(filter);
    }

    protected void registerFilter(BasicFilter filter) {
        filters.add(filter);
    }

    protected void registerTerminalFilter(BasicFilter filter) {
        terminalFilter = filter;
        filters.add(filter);
    }

    /**
     * What the terminal filter gives goes to the group's targets; any other frame goes to the
     * initial filters.
     */
    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        if (source == terminalFilter) {
            sendToTargets(texture, newData);
        } else {
            for (BasicFilter filter : initialFilters) {
                filter.newTextureReady(texture, this, newData);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        for (BasicFilter filter : filters) {
            filter.destroy();
        }
    }
}
