/*
 * Wraps the server calls a screen makes about one commodity: counts of comments, likes and
 * favourites, liking or favouriting it for a user, checking whether the user already likes or
 * favourites it, and a static fetch of recommended goods. Each request builds a fresh parameter
 * map keyed by the commodity's id, plus the user's id where one is needed. It hands that map to a
 * new HttpEngine with a fixed endpoint and passes the server's reply string to the caller's
 * OnHttpResultListener2. The like and favourite calls chain: a reply of ResponseCode.EXIST makes
 * them call the matching undo method, so one call acts as a toggle.
 */
package cn.solmevia.liji.http;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.solmevia.liji.activitys.CommentsActivity;
import cn.solmevia.liji.constant.DataType;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.fragments.PersonalFragment;
import cn.solmevia.liji.modles.Commodity;
import cn.solmevia.liji.model.User;
import cn.solmevia.liji.utils.ShowMsg;

import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpObjectResultListener;
import cn.solmevia.liji.http.OnHttpResultListener;

import java.util.HashMap;

public class HttpProxy {
    /**
     * Every instance request reads this commodity's id, so it must not be null when those methods
     * run.
     */
    private Commodity commodity;
    /**
     * Used only to start CommentsActivity from commentsConmodity.
     */
    private Context context;

    public HttpProxy(Context context, Commodity commodity) {
        this.commodity = commodity;
        this.context = context;
    }

    /**
     * 根据ID查询商品的评论数量
     * */
    public void getComments(final OnHttpResultListener2 listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The server looks the count up by this id; the listener receives the raw reply string,
        // not a parsed number.
        params.put("commodityId", commodity.getId());

        HttpEngine<Commodity> httpEngine = new HttpEngine<Commodity>();

        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/getCommentNumById");
        httpEngine.setRequestParams(params);

        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {

                // A null reply or a null listener drops the result silently, so callers get no
                // callback when the request fails.
                if (result != null && listener != null) {
                    listener.getData(result);
                }
            }
        });
    }

    /**
     * 根据ID查询商品的喜欢数量
     * */
    public void getLike(final OnHttpResultListener2 listener) {
        // Same request shape as getComments; only the endpoint that supplies the count differs.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("commodityId", commodity.getId());

        HttpEngine<Commodity> httpEngine = new HttpEngine<Commodity>();

        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/getLikeNumById");
        httpEngine.setRequestParams(params);

        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {

                if (result != null && listener != null) {
                    listener.getData(result);
                }
            }
        });
    }

    /**
     * 根据ID查询商品的收藏数量
     * */
    public void getFav(final OnHttpResultListener2 listener) {
        // Same request shape as getComments and getLike, asking for the favourite count instead.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("commodityId", commodity.getId());

        HttpEngine<Commodity> httpEngine = new HttpEngine<Commodity>();

        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/getCollectionNumById");
        httpEngine.setRequestParams(params);

        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {

                if (result != null && listener != null) {
                    listener.getData(result);
                }
            }
        });
    }

    /**
     * 收藏
     */
    public void collectionComodity(final User user, final OnHttpResultListener2 listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("commodityId", commodity.getId());
        params.put("userId", user.getId());

        HttpEngine<String> httpEngine = new HttpEngine<String>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/collect");
        httpEngine.setRequestParams(params);

        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                // The reply picks the branch: EXIST means the user had already collected this
                // commodity, so the call turns into unFav and the listener hears that method's
                // reply instead. SUCCESS is passed on as is, and any other reply, or null, gives
                // no callback.
                if (result != null) {
                    if (result.equals(ResponseCode.EXIST)) {
                        unFav(user, listener);
                    } else if (result.equals(ResponseCode.SUCCESS)) {
                        listener.getData(ResponseCode.SUCCESS);
                    }
                }
            }
        });
    }

    /**
     * 取消此商品收藏
     */
    public void unFav(final User user, final OnHttpResultListener2 listener) {
        // A null user is answered at once with DATA_ERROR, and no request is sent.
        if (user != null) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("commodityId", commodity.getId());
            params.put("userId", user.getId());
            HttpEngine<String> httpEngine = new HttpEngine<String>();
            httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/unCollect");
            httpEngine.setRequestParams(params);
            httpEngine.doPostForStringResult(new OnHttpResultListener() {
                @Override
                public void onHttpResult(String result) {
                    // On success the listener gets "99", the same value unLoved sends, and only
                    // then is the cached personal list pruned.
                    if (result != null && result.equals(ResponseCode.SUCCESS)) {
                        listener.getData("99");
                        // Keeps PersonalFragment.data in step with the server by dropping this
                        // commodity once the favourite is gone.
                        removeCollections();
                    }
                }
            });
        } else {
            listener.getData(ResponseCode.DATA_ERROR);
        }
    }

    /**
     * 评论
     */
    public void commentsConmodity() {
        // Opens CommentsActivity for this commodity, passing its id in the extras under the key
        // "id".
        Intent intent = new Intent(context, CommentsActivity.class);
        Bundle data = new Bundle();
        data.putString("id", commodity.getId());
        intent.putExtras(data);
        context.startActivity(intent);
    }


    /**
     * 喜欢此商品
     */
    public void loveConmodity(final User user, final OnHttpResultListener2 listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("commodityId", commodity.getId());
        params.put("userId", user.getId());
        HttpEngine<Commodity> httpEngine = new HttpEngine<Commodity>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/like");
        httpEngine.setRequestParams(params);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                if (result != null) {
                    // Mirrors collectionComodity: EXIST turns the call into unLoved, SUCCESS is
                    // passed on, and anything else is dropped.
                    if (result.equals(ResponseCode.EXIST)) {
                        unLoved(user, listener);
                    } else if (result.equals(ResponseCode.SUCCESS)) {
                        listener.getData(ResponseCode.SUCCESS);
                    }
                }
            }
        });
    }
    /**
     * 取消喜欢此商品
     */
    public void unLoved(final User user, final OnHttpResultListener2 listener) {
        // As in unFav, a null user gets DATA_ERROR straight away, with no request.
        if (user != null) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("commodityId", commodity.getId());
            params.put("userId", user.getId());
            HttpEngine<Commodity> httpEngine = new HttpEngine<Commodity>();
            httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/unLike");
            httpEngine.setRequestParams(params);
            httpEngine.doPostForStringResult(new OnHttpResultListener() {
                @Override
                public void onHttpResult(String result) {
                    // Unlike unFav, no local list is touched after a successful unlike.
                    if (result != null && result.equals(ResponseCode.SUCCESS)) {
                        listener.getData("99");
                    }
                }
            });
        } else {
            listener.getData(ResponseCode.DATA_ERROR);
        }

    }
    /**
     * 加载商品数据
     */
    public static void loadData(final OnHttpResultListener3 listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // This request needs no commodity, which is why the method is static; it asks only by
        // DataType.NICE_GOODS.
        params.put("type", DataType.NICE_GOODS);
        HttpEngine<Commodity> httpEngine = new HttpEngine<Commodity>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/findTodayReco");
        httpEngine.setRequestParams(params);
        // HttpEngine parses the reply into a single Commodity before it reaches this callback.
        httpEngine.doPostForObjectResult(Commodity.class, new OnHttpObjectResultListener<Commodity>() {
            @Override
            public void onHttpResult(Commodity object) {
                // A null object is reported through ShowMsg and the listener is never called, so
                // callers get no signal for an empty result.
                if (object == null) {
                    ShowMsg.showMsg("数据为空");
                } else {
                    listener.getData(object);
                }
            }
        });

    }
    /**
     * 判断用户是否喜欢该商品
     */

    public void isLoved(final User user, final OnHttpResultListener2 listener) {
        final HashMap<String, Object> parms = new HashMap<String, Object>();
        parms.put("commodityId", commodity.getId());
        parms.put("userId", user.getId());
        HttpEngine<Object> httpEngine = new HttpEngine<Object>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/isLike");
        httpEngine.setRequestParams(parms);

        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                if (result != null) {
                    // EXIST is turned into SUCCESS for the caller; any other reply produces no
                    // callback, so silence means either not liked or a failed request.
                    if (result.equals(ResponseCode.EXIST)) {
                        listener.getData(ResponseCode.SUCCESS);
                    }
                }
            }
        });


    }

    /**
     * 查看用户是否收藏
     */
    public void isFav(final User user, final OnHttpResultListener2 listener) {
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("commodityId", commodity.getId());
        params.put("userId", user.getId());
        HttpEngine<Object> httpEngine = new HttpEngine<Object>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/isCollection");
        httpEngine.setRequestParams(params);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                if (result != null) {
                    // Same translation as isLoved: only an existing favourite reaches the
                    // listener.
                    if (result.equals(ResponseCode.EXIST)) {
                        listener.getData(ResponseCode.SUCCESS);
                    }
                }
            }
        });
    }

    private void removeCollections() {
        Log.i("TAG", "执行了re1111");
        // Walks from the end so that a removal at i shifts only entries already checked. For ids
        // [A, B, A] and this commodity A: i=2 removes, giving [A, B]; i=1 keeps B; i=0 removes,
        // giving [B]. Every matching entry goes, not just the first.
        for (int i = PersonalFragment.data.size() - 1; i >= 0; i--) {
            String id = PersonalFragment.data.get(i).getCommodity().getId();
            if (id.equals(commodity.getId())) {
                PersonalFragment.data.remove(i);
            }
        }
    }
}
