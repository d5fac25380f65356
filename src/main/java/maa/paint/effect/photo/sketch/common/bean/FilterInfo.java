package maa.paint.effect.photo.sketch.common.bean;

/**
 * One row of the effect strip: a filter type (-1 for a division row) and whether it is selected.
 */
public class FilterInfo {
    private int filterType;
    private boolean selected;

    public FilterInfo(int filterType, boolean selected) {
        this.filterType = filterType;
        this.selected = selected;
    }

    public int getFilterType() {
        return filterType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
