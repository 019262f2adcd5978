package com.velnolin.shoppingguide.model;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * The index's common settings (home/index-init): the saving-money entry and its page, the
 * whole-net search and auto-update switches.
 */
public class CommonData {

    /**
     * With no setters, a number not set reads 0 and saving_jump stays null; check saving_jump
     * before use.
     */
    private int show_saving_money;
    private JumpBean saving_jump;
    private int whole_net_search;
    private int open_ancient_update;

    public int getShow_saving_money() {
        return show_saving_money;
    }

    public JumpBean getSaving_jump() {
        return saving_jump;
    }

    public int getWhole_net_search() {
        return whole_net_search;
    }

    public int getOpen_ancient_update() {
        return open_ancient_update;
    }
}
