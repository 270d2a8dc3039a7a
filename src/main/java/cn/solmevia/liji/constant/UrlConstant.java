/*
 * Holds the server endpoint addresses, each built by appending a controller and action path to
 * BASE_URL, grouped by controller into nested classes. Every constant is a compile-time String, so
 * the concatenation is done once and callers read fields such as UrlConstant.Commodity.LOVE
 * directly. Changing BASE_URL moves every endpoint together, and ShareDialog also prefixes it to
 * build its shared page links.
 */
package cn.solmevia.liji.constant;

public class UrlConstant {

	/**
	 * Ends with a slash, because every path appended to it starts without one.
	 */
	public final static String BASE_URL = "http://203.0.113.1:8181/LiJiServer2/";

	/**
	 * Its constants are static final, so they are read without an instance of the enclosing class
	 * even though this nested class is not static.
	 */
	public class User {

		public final static String LOGIN = BASE_URL + "User/findById";

		public final static String RIGISTER = BASE_URL + "User/login";
		
		public final static String JIONUS = BASE_URL + "User/aboutUs";
		
		public  final static String GETCONNECTIONS= BASE_URL + "User/findCollections";
	}

	public class Commodity {
		// 今日推荐

		public final static String FINDTODAYCOMMODITY = BASE_URL + "Commodity/findTodayReco";

		public final static String FINDBYID = BASE_URL + "Commodity/findById";

		/** 点赞 */
		public final static String LOVE = BASE_URL + "Commodity/like";
		/**获得点赞数*/
		public final static String GETLOVE = BASE_URL + "Commodity/getLikeNumById";
		/**查询用户是否点赞*/
		public static final String LOVED = BASE_URL + "Commodity/isLike";
		
		public static final String UNLOVE = BASE_URL + "Commodity/unLike";

		/** 收藏 */
		public final static String COLLECTION = BASE_URL + "Commodity/collect";
		/**取消收藏*/
		public final static String UNFAV = BASE_URL + "Commodity/unCollect";
		/**查询用户是否收藏*/
		public final static String FAVED = BASE_URL +"Commodity/isCollection";
		/**获得收藏数*/
		public final static String GETFAV = BASE_URL +"Commodity/getCollectionNumById";

		// 获得评论数
		public final static String GETCOMENTS = BASE_URL + "Commodity/getCommentNumById";
		// 获得历史记录
		public final static String GETHISTORY = BASE_URL + "Commodity/findHistoryRecos";

	}

	public class Comment {

		// 查找商品评论
		public final static String GETCOMMENT = BASE_URL + "Comment/findByOwnerId";

		// 发布评论
		public final static String PUSHCOMMENT = BASE_URL + "Comment/publish";

	}
	public class FeedBack{
		//发布意见反馈
		public static final String PUSHFEEDBACK = BASE_URL+"Feedback/publish";
	}
	public class Message{
		//获取用户消息
		public static final String GETMESSAGE = BASE_URL+"Message/findByUserId";
	}
	public class Activity{
		//获取最新的活动
		public final static String FINDACTIVITY = BASE_URL + "Activity/hasActivity";
		//获得活动列表
		public final static String FINDALL = BASE_URL + "Activity/findRecents";
	}
}
