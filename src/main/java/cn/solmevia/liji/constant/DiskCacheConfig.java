/*
 * Relative directory paths for the image cache and for temporary photos, both under one app
 * folder.
 */
package cn.solmevia.liji.constant;

public class DiskCacheConfig {

	private static final String APP_DIR = "LiJi";

	public static final String IMAGE_CACHE_DIR = APP_DIR + "/Cache/images";

	public static final String PHOTO_TMP_DIR = APP_DIR + "/tmp";
}
