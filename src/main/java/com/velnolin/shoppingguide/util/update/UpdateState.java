/*
 * Held in one static field, so it starts again at 60004 whenever the process starts.
 */
package com.velnolin.shoppingguide.util.update;

/**
 * 本次运行的升级检查状态：60004 待检查（启动时及检查失败后），60005 已取得升级信息
 */
public class UpdateState {

    public static int state = 60004;
}
