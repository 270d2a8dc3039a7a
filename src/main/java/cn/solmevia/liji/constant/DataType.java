/*
 * Integer codes for the content categories, starting at 1; ART is kept but marked deprecated.
 */
package cn.solmevia.liji.constant;

public interface DataType {

	public static final int NICE_GOODS = 1;

	@Deprecated
	public static final int ART = 2;

	public static final int ACTIVITY = 3;

	public static final int CLOTHES = 4;

	public static final int FOOD = 5;

	public static final int GEEK = 6;
}
