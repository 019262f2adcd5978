/*
 * Pairs a filter name with its list of option strings, with plain getters and setters; options
 * stays null until set.
 */
package com.velnolin.shoppingguide.page.search1.bean;

import java.util.List;

public class SearchFilterItem {
    String name;
    List<String> options;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getOptions() {
        return options;
    }
}
