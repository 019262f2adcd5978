/*
 * Pairs a status with a data object holding an int version and a list of image strings; when the
 * reply lacks them, data or images are null and version reads 0.
 */
package com.velnolin.shoppingguide.model.response;

import java.util.List;

/**
 * 启动引导页
 */
public class ResponseLauncherGuide {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int version;
        private List<String> images;

        public int getVersion() {
            return version;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
