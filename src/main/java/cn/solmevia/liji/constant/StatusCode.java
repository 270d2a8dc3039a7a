/*
 * Integer states numbered from zero, each labelled by its inline comment.
 */
package cn.solmevia.liji.constant;

public interface StatusCode {

	public static final int EXAMINING = 0; //审核中

	public static final int PASSED = 1; //已通过

	public static final int LIMIT = 2; //已禁言
}
