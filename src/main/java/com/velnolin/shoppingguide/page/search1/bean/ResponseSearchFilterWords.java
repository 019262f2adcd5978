/*
 * Reply of list/filter-words: a status code and a DataBean that holds the row's mode and its list
 * of narrowing words.
 */
package com.velnolin.shoppingguide.page.search1.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of list/filter-words: words that narrow a search, and the row's name (mode).
 */
public class ResponseSearchFilterWords {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mode;
        /**
         * Starts as an empty list rather than null, so a DataBean that nothing fills still gives
         * getWords a list to loop over.
         */
        private List<WordsBean> words = new ArrayList<>();

        public DataBean() {
        }

        public String getMode() {
            return mode;
        }

        public List<WordsBean> getWords() {
            return words;
        }

        /**
         * One narrowing word, read through getVal.
         */
        public static class WordsBean {

            private String val;

            public String getVal() {
                return val;
            }
        }
    }
}
