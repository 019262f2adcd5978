/*
 * Holds one home-page module as plain fields: an identifier, a title, an integer type, the raw
 * JSON of its data and a load type. Every field is set and read through paired accessors with no
 * checks, so nulls and any integer pass through unchanged.
 */
package com.velnolin.shoppingguide.page.index.home1.obj;

public class HomePickData {

    /**
     * Static, so these values are shared by all instances rather than stored in each object.
     */
    public static int LOAD_TYPE_CACHE = 1001;//模块加载类型 缓存
    public static int LOAD_TYPE_SERVER = 200;//模块加载类型 网络

    /**
     * Defaults to 0 until setLoadType is called, which matches neither constant above.
     */
    int loadType;
    String moduleId; //请求标识码 moduleId
    String moduleTitle; //请求标识码 moduleId 对应的模块标题
    String moduleDataJsonStr; //模块数据 Json
    int moduleType;


    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }

    public void setModuleDataJsonStr(String moduleDataJsonStr) {
        this.moduleDataJsonStr = moduleDataJsonStr;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }
}
