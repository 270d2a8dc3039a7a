package com.solmevia.mvc;

/**
 * The interface which catches event satisfing refresh-state or load-more-state changing.Such as start refresh or end refresh.
 */
public  interface OnStateChangeListener<DATA> extends OnRefreshStateChangeListener<DATA> ,OnLoadMoreStateChangeListener<DATA>{
}
