package com.solmevia.mvc;

/**
 * The interface which manage data to feed  to each data adapter
 * @param <DATA> the data type which data adapter holds,the same as that data adapter holds.
 */
public interface IDataSource<DATA> {
    void setData(DATA data);
    DATA refresh() throws Exception;
    DATA loadMore()throws  Exception;
    boolean hasMore();
}
