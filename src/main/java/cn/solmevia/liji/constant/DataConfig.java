/*
 * Shared paging defaults: the first row offset, the page size and the comment count.
 */
package cn.solmevia.liji.constant;

public class DataConfig {
    public final static int start = 0;

    public final static int num = 10;

    public final static int comments = 10; //评论条数
}
