package com.velnolin.shoppingguide.page.detail.module;

import java.util.List;

/** Row 1 of the detail list: the goods labels. */
public class LabelModule {
    private List<String> labels;

    /**
     * Kept as given. The field is null until this is called.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<String> getLabels() {
        return labels;
    }
}
