package cn.solmevia.liji.utils;

public class Config {
    /**
     * Debug 功能控制, 调试开关
     */
    public static final boolean DEBUG = false;
}
