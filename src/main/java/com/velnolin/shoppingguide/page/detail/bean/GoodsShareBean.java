/*
 * Carries one goods' share data as a Serializable bean, so the whole object can be put into an
 * Intent or Bundle and rebuilt on the other side. It is filled through setters; only pic_list,
 * title, price and url have getters, yet every non-transient field, read or not, is written into
 * the serialized form.
 */
package com.velnolin.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.List;

/** What the share page shows of one goods. */
public class GoodsShareBean implements Serializable {
    private String id;
    private String goods_id;
    /**
     * Declared as the List interface, so serialization works only if the list actually stored is
     * itself Serializable, such as an ArrayList; otherwise writing the object throws
     * NotSerializableException.
     */
    private List<String> pic_list;
    private String title;
    private String goods_price_text;
    private String price;
    private int is_tmall;
    private String goods_price_type;
    private String original_price;
    private String url;
    private String code_url;
    private String quan_price;
    private String quan_time;
    /**
     * A primitive long, so an end time that was never set serializes as 0 rather than being
     * absent.
     */
    private long goods_end_time;
    private String origin;

    public void setId(String id) {
        this.id = id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<String> pic_list) {
        this.pic_list = pic_list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGoods_price_text(String goods_price_text) {
        this.goods_price_text = goods_price_text;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setGoods_price_type(String goods_price_type) {
        this.goods_price_type = goods_price_type;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public void setQuan_price(String quan_price) {
        this.quan_price = quan_price;
    }

    public void setQuan_time(String quan_time) {
        this.quan_time = quan_time;
    }

    public void setGoods_end_time(long goods_end_time) {
        this.goods_end_time = goods_end_time;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
